/*
 * Wraps a persisted message record with no behaviour of its own beyond the base class. The
 * pre-configuration hook hands back a copy of the incoming map.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractMessage;
import com.cylelix.lom.data.model.realm.RealmMessage;

import java.util.HashMap;
import java.util.Map;

public class Message extends AbstractMessage {
    public Message(RealmMessage realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        // A shallow copy keeps changes made during configuration out of the caller's map.
        return new HashMap<>(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }
}
