/*
 * Wraps a persisted sequence of the introduction kind, with every map hook delegating to the base
 * class and no extra behaviour of its own.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractSequenceIntroduction;
import com.cylelix.lom.data.model.realm.RealmSequence;

import java.util.Map;

public class SequenceIntroduction extends AbstractSequenceIntroduction {
    public SequenceIntroduction(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        // Passes through so that introduction sequences are configured from maps exactly as the
        // base class configures them.
        return super.willConfigureWithMap(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        super.didConfigureWithMap(map);
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }
}
