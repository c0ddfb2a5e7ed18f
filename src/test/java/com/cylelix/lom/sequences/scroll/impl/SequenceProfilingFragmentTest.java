/*
 * Drives a profiling fragment with 2 quiz cards and 3 profiles linked to the sequence at positions
 * 0, 1 and 2. The intro is skipped by calling sequenceIntroductionCompleted directly. Each answer
 * is a Block whose value lists profile uid and points pairs, posted as UserDidAnswerEvent on the
 * default EventBus. The test then checks that the pager has reached the end page and that the
 * session stored under the sequence uid lists the summed points per profile, in position order.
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
import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.SequenceProfiling;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.data.model.realm.RealmBlock;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceProfile;
import com.cylelix.lom.data.model.realm.RealmSession;
import com.cylelix.lom.data.types.CardType;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.sequences.SequenceIntroView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A profiling questionnaire: every answer gives points to one or more profiles, and the totals per
 * profile are recorded once the last card is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class SequenceProfilingFragmentTest {

    private Realm realm;
    private RealmSequence realmProfiling;
    private RealmProfile leader;
    private RealmProfile follower;
    private RealmProfile neverScored;
    private SequenceProfilingFragment fragment;

    @Before
    public void setUp() {
        realm = RealmManager.sharedInstance().getDefaultRealm();
        realm.beginTransaction();
        realmProfiling = realm.createObject(RealmSequence.class, UUID.randomUUID().toString());
        realmProfiling.setType(SequenceType.Profiling.getIntValue());
        // Two quiz cards, so the second answer is the last one.
        for (int i = 0; i < 2; i++) {
            RealmCard realmCard = realm.createObject(RealmCard.class, UUID.randomUUID().toString());
            realmCard.setType(CardType.Quiz.getIntValue());
            realmCard.setPosition(i);
            realmCard.setSequence(realmProfiling);
            realmProfiling.getCards().add(realmCard);
        }
        realmProfiling.setCardsCount(2);
        // Positions 0, 1 and 2 set the order of the recorded totals; the third profile is never
        // given points, to show it is still listed.
        leader = profile("Leader", 0);
        follower = profile("Follower", 1);
        neverScored = profile("Observer", 2);
        realm.commitTransaction();

        fragment = SequenceProfilingFragment.newInstance(new SequenceProfiling(realmProfiling));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.sequenceIntroductionCompleted(new SequenceIntroView(activity));
    }

    /**
     * Must run inside an open transaction: it creates the profile and a RealmSequenceProfile that
     * links it to the sequence at the given position.
     */
    private RealmProfile profile(String title, int position) {
        RealmProfile realmProfile = realm.createObject(RealmProfile.class, UUID.randomUUID().toString());
        realmProfile.setTitle(title);
        RealmSequenceProfile sequenceProfile = realm.createObject(RealmSequenceProfile.class, UUID.randomUUID().toString());
        sequenceProfile.setProfile(realmProfile);
        sequenceProfile.setSequence(realmProfiling);
        sequenceProfile.setPosition(position);
        realmProfiling.getSequenceProfiles().add(sequenceProfile);
        return realmProfile;
    }

    /**
     * One entry of an answer's value: the profile's uid and the points that answer gives it.
     */
    private static Map<String, Object> points(RealmProfile profile, int points) {
        Map<String, Object> map = new HashMap<>();
        map.put("profile", profile.getUid());
        map.put("points", points);
        return map;
    }

    /**
     * An answer's value is an ArchivableList of such entries, so one answer can give points to
     * several profiles.
     */
    private void answer(int cardIndex, Map<String, Object>... profilesPoints) {
        List<Map<String, Object>> value = new ArrayList<>();
        for (Map<String, Object> profilePoints : profilesPoints) {
            value.add(profilePoints);
        }
        realm.beginTransaction();
        Block answer = new Block(realm.createObject(RealmBlock.class, UUID.randomUUID().toString()));
        answer.setValue(new ArchivableList<Map<String, Object>>(value));
        realm.commitTransaction();

        CardQuestionFragment.UserDidAnswerEvent event = new CardQuestionFragment.UserDidAnswerEvent();
        event.card = (Card) EntitiesFactory.entityForRealmObject(realmProfiling.getCards().get(cardIndex));
        event.userAnswer = answer;
        EventBus.getDefault().post(event);
    }

    @Test
    public void pointsAddUpPerProfileInTheSequenceOrder() {
        answer(0, points(leader, 2), points(follower, 1));
        answer(1, points(leader, 3));
        // Idling after the last answer lets the fragment move on to the end page.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = (ViewPager) fragment.getView().findViewById(R.id.view_pager);
        // Index 2, the cards count, is the end page.
        assertEquals(2, pager.getCurrentItem());

        RealmSession realmSession = realm.where(RealmSession.class).equalTo("activityId", realmProfiling.getUid()).findFirst();
        Session session = EntitiesFactory.entityForRealmObject(realmSession);
        List<Map<String, Object>> profiles = (List<Map<String, Object>>) ((Map<String, Object>) session.getData()).get("profiles");

        // All 3 profiles are listed, including the one that never scored.
        assertEquals(3, profiles.size());
        assertEquals(leader.getUid(), profiles.get(0).get("profile"));
        // Leader: 2 from the first answer plus 3 from the second gives 5.
        assertEquals(5, ((Number) profiles.get(0).get("points")).intValue());
        assertEquals(follower.getUid(), profiles.get(1).get("profile"));
        // Follower gets points only from the first answer, so its total is 1.
        assertEquals(1, ((Number) profiles.get(1).get("points")).intValue());
        assertEquals(neverScored.getUid(), profiles.get(2).get("profile"));
        // Observer is listed last, at position 2, with 0 points.
        assertEquals(0, ((Number) profiles.get(2).get("points")).intValue());
    }
}
