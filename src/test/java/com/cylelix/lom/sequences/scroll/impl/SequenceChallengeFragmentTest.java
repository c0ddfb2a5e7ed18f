/*
 * Drives a challenge fragment with 4 quiz cards, a threshold of 3 and a duration of 60 inside a
 * bare activity, with the intro skipped by calling sequenceIntroductionCompleted directly. Answers
 * go out as UserDidAnswerEvent on the default EventBus, each carrying a new Block marked right or
 * wrong. Each test then reads the pager position and the session stored under the challenge's uid.
 * With 3 right answers out of 4 the score is 75 and the attempt succeeds; with 2 it is 50 and
 * fails.
 */
package com.cylelix.lom.sequences.scroll.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.cylelix.lom.R;
import com.cylelix.lom.cards.special.question.CardQuestionFragment;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.SequenceChallenge;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.data.model.realm.RealmBlock;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSession;
import com.cylelix.lom.data.types.CardType;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.sequences.SequenceIntroView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.time.Duration;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A timed challenge of 4 questions passed with 3 right answers: the score is the share of right
 * answers, and the attempt succeeds when the right answers reach the threshold.
 */
@RunWith(RobolectricTestRunner.class)
public class SequenceChallengeFragmentTest {

    private Realm realm;
    private RealmSequence realmChallenge;
    private SequenceChallengeFragment fragment;

    @Before
    public void setUp() {
        realm = RealmManager.sharedInstance().getDefaultRealm();
        realm.beginTransaction();
        realmChallenge = realm.createObject(RealmSequence.class, UUID.randomUUID().toString());
        realmChallenge.setType(SequenceType.Challenge.getIntValue());
        // The questions count equals the 4 cards, so every card is drawn; the threshold of 3 is a
        // count of right answers.
        realmChallenge.setQuestionsCount(4);
        realmChallenge.setSuccessThreshold(3);
        realmChallenge.setDuration(60);
        for (int i = 0; i < 4; i++) {
            RealmCard realmCard = realm.createObject(RealmCard.class, UUID.randomUUID().toString());
            realmCard.setType(CardType.Quiz.getIntValue());
            realmCard.setPosition(i);
            realmCard.setSequence(realmChallenge);
            realmChallenge.getCards().add(realmCard);
        }
        realmChallenge.setCardsCount(4);
        realm.commitTransaction();

        fragment = SequenceChallengeFragment.newInstance(new SequenceChallenge(realmChallenge));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, and idling then runs what its creation posted,
        // so the pager exists before the intro completes.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The user presses start on the intro.
        fragment.sequenceIntroductionCompleted(new SequenceIntroView(activity));
    }

    /**
     * Card i gets a right answer when i < rightAnswers, so 3 marks cards 0 to 2 right and card 3
     * wrong. Each Block is created inside its own transaction, as Realm writes require.
     */
    private void answerEveryQuestion(int rightAnswers) {
        for (int i = 0; i < 4; i++) {
            realm.beginTransaction();
            Block answer = new Block(realm.createObject(RealmBlock.class, UUID.randomUUID().toString()));
            answer.setRight(i < rightAnswers);
            realm.commitTransaction();

            CardQuestionFragment.UserDidAnswerEvent event = new CardQuestionFragment.UserDidAnswerEvent();
            event.card = (Card) EntitiesFactory.entityForRealmObject(realmChallenge.getCards().get(i));
            event.userAnswer = answer;
            EventBus.getDefault().post(event);
        }
        // The status view ends the challenge a second after the last answer and the pager shows
        // the end page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private ViewPager pager() {
        return (ViewPager) fragment.getView().findViewById(R.id.view_pager);
    }

    /**
     * Reads the data of the first session whose activityId is this challenge's uid.
     */
    private Map<String, Object> sessionData() {
        RealmSession realmSession = realm.where(RealmSession.class).equalTo("activityId", realmChallenge.getUid()).findFirst();
        Session session = EntitiesFactory.entityForRealmObject(realmSession);
        return (Map<String, Object>) session.getData();
    }

    @Test
    public void rightAnswersReachingTheThresholdSucceed() {
        answerEveryQuestion(3);

        // Index 4, the questions count, is the end page.
        assertEquals(4, pager().getCurrentItem());
        assertEquals(true, sessionData().get("success"));
        // 3 right out of 4 questions is 3 / 4 × 100 = 75.
        assertEquals(75d, ((Number) sessionData().get("score")).doubleValue(), 0.001);
    }

    @Test
    public void rightAnswersBelowTheThresholdFail() {
        answerEveryQuestion(2);

        assertEquals(4, pager().getCurrentItem());
        assertEquals(false, sessionData().get("success"));
        // 2 / 4 × 100 = 50, and 2 right answers are below the threshold of 3, so success is false.
        assertEquals(50d, ((Number) sessionData().get("score")).doubleValue(), 0.001);
    }
}
