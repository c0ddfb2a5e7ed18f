/*
 * Wraps a persisted sequence of the challenge kind, with map hooks that pass straight through to
 * the base class. Its one addition builds the status view configuration from the sequence's
 * question count, duration and success threshold, plus theme colours looked up by key from the
 * configuration manager.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractSequenceChallenge;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.sequences.SequenceChallengeStatusView;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.Map;

public class SequenceChallenge extends AbstractSequenceChallenge {

    public SequenceChallenge(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        // Passes through to the base hook, so challenge sequences configure from maps exactly as
        // the base class does.
        return super.willConfigureWithMap(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        // Delegating keeps whatever post-configuration work the base class does, such as storing
        // the type.
        super.didConfigureWithMap(map);
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }

    /**
     * Returns a new Configuration object on each call; nothing is cached on the sequence.
     */
    public SequenceChallengeStatusView.Configuration configurationForChallenge() {
        SequenceChallengeStatusView.Configuration configuration = new SequenceChallengeStatusView.Configuration();

        // Question count, duration and success threshold come from stored sequence data, and the
        // remaining fields are colours from the application theme.
        configuration.challengeCount = getQuestionsCount();
        configuration.challengeDuration = getDuration();
        configuration.successThreshold = getSuccessThreshold();
        configuration.challengeStatusLayoutBackgroundColor = ConfigurationManager.sharedInstance().colorForKey("challenge.status.background");
        configuration.progressTimerProgressColor = ConfigurationManager.sharedInstance().colorForKey("challenge.timer.progress");
        configuration.progressTimerStrokeColor = ConfigurationManager.sharedInstance().colorForKey("challenge.timer.border");
        configuration.progressTimerBackgroundColor = ConfigurationManager.sharedInstance().colorForKey("challenge.timer.background");
        configuration.progressBarBorderColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.border");
        configuration.progressBarTrackColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.track");
        configuration.progressBarProgressColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.progression");
        // The target background deliberately reuses the "challenge.progress.border" key, so it
        // always matches the progress bar border colour.
        configuration.targetProgressViewBackgroundColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.border");
        configuration.rightAnswerColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.rightAnswer");
        configuration.wrongAnswerColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.wrongAnswer");
        configuration.successColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.success");

        return configuration;
    }
}
