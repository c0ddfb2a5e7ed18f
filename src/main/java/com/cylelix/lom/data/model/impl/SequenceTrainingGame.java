/*
 * A training game sequence. Configuration replaces its results with new ones built from the
 * incoming list of result maps, numbered in list order. resultForScore returns the first result
 * that accepts a score. finalizeConfiguration sums the maximum points of every card into the
 * game's maximum.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractSequenceTrainingGame;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmSequence;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

public class SequenceTrainingGame extends AbstractSequenceTrainingGame {

    public SequenceTrainingGame(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dictionary) {
        return super.willConfigureWithMap(dictionary);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dictionary) {
        super.didConfigureWithMap(dictionary);

        // Existing results are deleted so that reconfiguring does not keep stale ones alongside
        // the new ones.
        for (TrainingGameResult result : getResults()) {
            result.delete();
        }

        List<Map<String, Object>> dictionariesResults = (List<Map<String, Object>>) dictionary.get(relationshipsMapping("results"));

        // A missing results list leaves the game with no results at all, because the old ones are
        // already deleted.
        if (dictionariesResults != null) {
            // Positions follow input order: three result maps get positions 0, 1 and 2.
            int position = 0;
            for (Map<String, Object> dictionaryResult : dictionariesResults) {
                TrainingGameResult result = (TrainingGameResult) EntitiesFactory.insertNewEntity("TrainingGameResult");
                // Each result configures itself from its map before it is given a position and
                // linked to this game.
                result.configureWithMap(dictionaryResult);
                result.setPosition(position);
                result.setSequenceTrainingGame(this);
                position++;
            }
        }
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> dictionary) {
    }

    /**
     * Scans results in the order getResults returns them and returns the first match, or null when
     * none accepts the score.
     */
    public TrainingGameResult resultForScore(int score) {
        for (TrainingGameResult result : getResults()) {
            if (result.matchesUserScore(score)) {
                return result;
            }
        }

        return null;
    }

    @Override
    public void finalizeConfiguration(Realm realm) {
        super.finalizeConfiguration(realm);
        int maxPoints = 0;
        // Every card must be a CardSituation, or the cast throws. Example: cards worth 5 and 3
        // points give a maximum of 8.
        for (Object card : getCards().list()) {
            CardSituation cardSituation = (CardSituation) card;
            maxPoints += cardSituation.maxPoints();
        }
        setMaxPoints(maxPoints);
    }
}
