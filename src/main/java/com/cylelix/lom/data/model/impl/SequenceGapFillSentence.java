/*
 * Wraps a persisted gap-fill sentence and counts how many times it has been presented. Its map
 * hooks only copy the incoming map and add no configuration logic.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractSequenceGapFillSentence;
import com.cylelix.lom.data.model.realm.RealmSequenceGapFillSentence;

import java.util.HashMap;
import java.util.Map;

public class SequenceGapFillSentence extends AbstractSequenceGapFillSentence {
    public SequenceGapFillSentence(RealmSequenceGapFillSentence realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        return new HashMap<>(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }

    /**
     * Adds one to the stored presented count each time it is called; nothing else reads or resets
     * the count here.
     */
    public void incrementPresentedCount() {
        setPresentedCount(getPresentedCount() + 1);
    }
}
