/*
 * Joins a sequence to a profile at a position. The constructor makes sure each link has a uid,
 * giving it a random UUID when the stored uid is empty.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractSequenceProfile;
import com.cylelix.lom.data.model.realm.RealmSequenceProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SequenceProfile extends AbstractSequenceProfile {

    public SequenceProfile(RealmSequenceProfile realmObject) {
        super(realmObject);
        // Empty means no uid has been assigned yet. The uid must not be null, because length() is
        // called on it.
        if(getUid().length() == 0) {
            setUid(UUID.randomUUID().toString());
        }
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dictionary) {
        // Returns a shallow copy, so changes to the result leave the caller's map as it was.
        return new HashMap<>(dictionary);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dictionary) {
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> dictionary) {
    }
}
