/*
 * A words-picker game built from levels, each holding correct and wrong words.
 * finalizeConfiguration lets the parent finish, then totals the correct, wrong and overall word
 * counts across all levels and fixes the card count at one. configurationForWordsPicker turns the
 * stored correct-word total and success threshold into settings for the challenge status view,
 * taking its colours from the configuration manager by key. The totals it reads are the ones
 * stored by the last finalizeConfiguration.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.definition.AbstractSequenceWordsPicker;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.sequences.SequenceChallengeStatusView;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import io.realm.Realm;

import java.util.Map;

public class SequenceWordsPicker extends AbstractSequenceWordsPicker {

    public SequenceWordsPicker(RealmSequence realmObject) {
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
    public void finalizeConfiguration(Realm realm) {
        super.finalizeConfiguration(realm);
        int totalWrongWordsCount = 0;
        int totalCorrectWordsCount = 0;
        // Sums list sizes over levels. Example: levels with 3 and 4 correct and 2 and 1 wrong
        // words give 7 correct, 3 wrong and 10 in all.
        for (SequenceWordsPickerLevel level : getLevels()) {
            // Both word lists are expected to be ArchivableList instances, or the cast throws.
            totalWrongWordsCount += ((ArchivableList) level.getWrongWords()).size();
            totalCorrectWordsCount += ((ArchivableList) level.getCorrectWords()).size();
        }
        setTotalCorrectWordsCount(totalCorrectWordsCount);
        setTotalWrongWordsCount(totalWrongWordsCount);
        setTotalWordsCount(totalCorrectWordsCount + totalWrongWordsCount);
        // Set after the parent call so that the game always counts as a single card.
        setCardsCount(1);
    }

    public SequenceChallengeStatusView.Configuration configurationForWordsPicker() {
        SequenceChallengeStatusView.Configuration configuration = new SequenceChallengeStatusView.Configuration();
        // The challenge counts correct words only; wrong words do not add to it.
        configuration.challengeCount = getTotalCorrectWordsCount();
        // The challenge has no time limit.
        configuration.challengeDuration = SequenceChallengeStatusView.Configuration.NO_DURATION;
        configuration.successThreshold = getSuccessThreshold();
        // A wrong answer lowers the progress, not just fails to raise it.
        configuration.decreaseWithWrongAnswer = true;
        configuration.challengeStatusLayoutBackgroundColor = ConfigurationManager.sharedInstance().colorForKey("game.wordsPicker.status.background");
        configuration.progressBarBorderColor = ConfigurationManager.sharedInstance().colorForKey("game.wordsPicker.progress.border");
        configuration.progressBarTrackColor = ConfigurationManager.sharedInstance().colorForKey("game.wordsPicker.progress.track");
        configuration.progressBarProgressColor = ConfigurationManager.sharedInstance().colorForKey("game.wordsPicker.progress.progression");
        // Uses the same colour key as the progress bar border, so both share one colour.
        configuration.targetProgressViewBackgroundColor = ConfigurationManager.sharedInstance().colorForKey("game.wordsPicker.progress.border");
        configuration.rightAnswerColor = ConfigurationManager.sharedInstance().colorForKey("game.wordsPicker.progress.rightAnswer");
        configuration.wrongAnswerColor = ConfigurationManager.sharedInstance().colorForKey("game.wordsPicker.progress.wrongAnswer");
        configuration.successColor = ConfigurationManager.sharedInstance().colorForKey("game.wordsPicker.progress.success");

        return configuration;
    }

}
