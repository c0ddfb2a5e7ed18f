/*
 * One category of the words pool. After configuration it stores how many words it holds, and the
 * pool sums these counts into its total.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.definition.AbstractSequenceWordsPoolCategory;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPoolCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SequenceWordsPoolCategory extends AbstractSequenceWordsPoolCategory {

    public SequenceWordsPoolCategory(RealmSequenceWordsPoolCategory realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dictionary) {
        return new HashMap<>(dictionary);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dictionary) {
        // Runs after the words have been configured, so the stored count matches them. Example:
        // five words give a count of 5.
        setWordsCount(new ArrayList<>((ArchivableList) getWords()).size());
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> dictionary) {
    }


}
