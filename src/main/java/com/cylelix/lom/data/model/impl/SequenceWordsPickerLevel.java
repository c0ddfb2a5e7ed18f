/*
 * One level of the words picker, holding a list of correct words and a list of wrong words.
 * allShuffledWords copies both lists, shuffles each, merges them and shuffles the merged list,
 * returning every word in random order.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.definition.AbstractSequenceWordsPickerLevel;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPickerLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SequenceWordsPickerLevel extends AbstractSequenceWordsPickerLevel {

    public SequenceWordsPickerLevel(RealmSequenceWordsPickerLevel realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dictionary) {
        return new HashMap<>(dictionary);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dictionary) {
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> dictionary) {
    }

    public List<String> allShuffledWords() {
        List<String> allWords = new ArrayList<>();

        // Copies are shuffled, so the stored lists keep their order.
        List<String> correctWords = new ArrayList<>((ArchivableList) getCorrectWords());
        List<String> wrongWords = new ArrayList<>((ArchivableList) getWrongWords());

        Collections.shuffle(correctWords);
        Collections.shuffle(wrongWords);

        allWords.addAll(correctWords);
        allWords.addAll(wrongWords);

        // The final shuffle mixes correct and wrong words together. Example: correct [a, b] and
        // wrong [x] give those three words in random order, with duplicates kept.
        Collections.shuffle(allWords);
        return allWords;
    }
}
