/*
 * A sequence kind that passes configuration straight through to its parent and reports no title
 * blocks.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.definition.AbstractSequenceToolbox;
import com.cylelix.lom.data.model.realm.RealmSequence;

import java.util.List;
import java.util.Map;

public class SequenceToolbox extends AbstractSequenceToolbox {

    public SequenceToolbox(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dictionary) {
        return super.willConfigureWithMap(dictionary);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dictionary) {
        super.didConfigureWithMap(dictionary);
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> dictionary) {
    }

    @Override
    public List<BlockInterface> sequenceTitleBlocks() {
        // Callers get null, not an empty list, and must check for it before iterating.
        return null;
    }

}
