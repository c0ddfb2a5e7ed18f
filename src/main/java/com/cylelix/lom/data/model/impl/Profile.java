/*
 * Wraps a persisted profile record with no behaviour beyond the base class; the pre-configuration
 * hook returns a copy of the incoming map.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractProfile;
import com.cylelix.lom.data.model.realm.RealmProfile;

import java.util.HashMap;
import java.util.Map;

public class Profile extends AbstractProfile {

    public Profile(RealmProfile realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        // Shallow copy of the incoming map, so configuration never changes the caller's instance.
        return new HashMap<>(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {

    }
}
