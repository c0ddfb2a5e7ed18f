/*
 * Wraps a persisted learner activity record and gives it a random UUID string as its uid when it
 * is built without one. Its map hooks only copy the incoming map and otherwise leave the base
 * class's behaviour unchanged.
 */
package com.cylelix.lom.data.model.impl;

import android.text.TextUtils;

import com.cylelix.lom.data.model.definition.AbstractLearnerActivity;
import com.cylelix.lom.data.model.realm.RealmLearnerActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LearnerActivity extends AbstractLearnerActivity {

    public LearnerActivity(RealmLearnerActivity realmObject) {
        super(realmObject);

        // Auto-generate uid on creation.
        if (TextUtils.isEmpty(getUid())) {
            setUid(UUID.randomUUID().toString());
        }
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        // Returns a shallow copy, so later edits to the returned map do not change the caller's
        // map.
        return new HashMap<>(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }
}
