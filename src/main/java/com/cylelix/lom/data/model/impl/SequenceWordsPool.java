/*
 * A words-pool game built from categories of words. Configuration deletes the old categories, then
 * builds new ones from the incoming list in order, summing their word counts into a total and
 * recording how many categories were created. finalizeConfiguration fixes the card count at one,
 * and allShuffledWords returns the words of every category mixed in random order.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.definition.AbstractSequenceWordsPool;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmSequence;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SequenceWordsPool extends AbstractSequenceWordsPool {

    public SequenceWordsPool(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dictionary) {
        return super.willConfigureWithMap(dictionary);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dictionary) {
        super.didConfigureWithMap(dictionary);
        // Deleting first keeps the old categories from staying linked beside the new ones.
        for (SequenceWordsPoolCategory category: getWordsPoolCategories().list()) {
            category.delete();
        }
        // The categories list must be present in the map, or the loop below throws on null.
        List<Map<String, Object>> dictCategories = (List<Map<String, Object>>) dictionary.get(relationshipsMapping("wordsPoolCategories"));
        int totalWordsCount = 0;
        int i = 0;
        for (Map<String, Object> cat : dictCategories) {
            SequenceWordsPoolCategory category = (SequenceWordsPoolCategory) EntitiesFactory.insertNewEntity("SequenceWordsPoolCategory");
            category.configureWithMap(cat);
            category.setPosition(i);
            category.setSequence(this);
            // Each category has already counted its own words while being configured in the line
            // above. Example: categories of 4 and 6 words give a total of 10.
            totalWordsCount += category.getWordsCount();
            i++;
        }
        setTotalWordsCount(totalWordsCount);
        // The count is read back from the relationship rather than from the loop counter.
        setCategoriesCount(getWordsPoolCategories().size());
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> dictionary) {
    }


    @Override
    public void finalizeConfiguration(Realm realm) {
        super.finalizeConfiguration(realm);
        // Set after the parent call so that the pool always counts as a single card.
        setCardsCount(1);
    }

    public List<String> allShuffledWords() {
        List<String> allWords = new ArrayList<>();
        List<SequenceWordsPoolCategory> sortedCategories = getWordsPoolCategories().list();
        Collections.shuffle(sortedCategories);

        for (SequenceWordsPoolCategory category : sortedCategories) {
            List<String> categoryShuffledWords = new ArrayList<>((ArchivableList) category.getWords());
            // Each category's words are copied before shuffling, so the stored word lists keep
            // their order.
            Collections.shuffle(categoryShuffledWords);
            allWords.addAll(categoryShuffledWords);
            Collections.shuffle(allWords);
        }
        // The final shuffle mixes words from all categories, so no category's words stay grouped
        // together.
        Collections.shuffle(allWords);
        return allWords;
    }
}
