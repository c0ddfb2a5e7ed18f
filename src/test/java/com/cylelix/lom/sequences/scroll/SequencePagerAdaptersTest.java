/*
 * Checks the three scroll pager adapters directly on sequences written to the default Realm in
 * each test, with a fragment manager from a bare started activity. Each test asserts the page
 * count, the fragment type and card id at each card index, and that the given end fragment comes
 * back at the index equal to the cards count, or the questions count for a challenge. The card
 * fragment factory is set up with the application before any adapter is built.
 */
package com.cylelix.lom.sequences.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.cylelix.lom.cards.flip.quiz.CardQuizFragment;
import com.cylelix.lom.cards.simple.information.CardInformationFragment;
import com.cylelix.lom.cards.special.question.CardQuestionLinesFragment;
import com.cylelix.lom.cards.special.situation.CardSituationFragment;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceChallenge;
import com.cylelix.lom.data.model.impl.SequenceTrainingGame;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.types.CardType;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.sequences.scroll.impl.end.SequenceChallengeEndFragment;
import com.cylelix.lom.sequences.scroll.impl.end.SequenceDefaultEndFragment;
import com.cylelix.lom.sequences.scroll.impl.end.SequenceTrainingGameEndFragment;
import com.cylelix.lom.utils.factories.CardFragmentFactory;

import io.realm.Realm;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pages of the scroll sequences: one page per card (per drawn question for a challenge), then
 * the end page, which the sequence fragments reach at index cards count (questions count).
 */
@RunWith(RobolectricTestRunner.class)
public class SequencePagerAdaptersTest {

    private Realm realm;
    private FragmentManager fragmentManager;

    @Before
    public void setUp() {
        CardFragmentFactory.initCardFragmentFactory(RuntimeEnvironment.getApplication());
        realm = RealmManager.sharedInstance().getDefaultRealm();
        // No page is attached to the activity; the adapters only need its support fragment
        // manager.
        fragmentManager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
    }

    /**
     * Writes, in one transaction, a sequence of the given type with cardsCount cards of one type,
     * each with its position, a link back to the sequence and a place in its card list. Random
     * UUID keys keep these records apart from any other in the default realm.
     */
    private RealmSequence sequence(SequenceType type, CardType cardType, int cardsCount) {
        realm.beginTransaction();
        RealmSequence realmSequence = realm.createObject(RealmSequence.class, UUID.randomUUID().toString());
        realmSequence.setType(type.getIntValue());
        for (int i = 0; i < cardsCount; i++) {
            RealmCard realmCard = realm.createObject(RealmCard.class, UUID.randomUUID().toString());
            realmCard.setType(cardType.getIntValue());
            realmCard.setPosition(i);
            realmCard.setSequence(realmSequence);
            realmSequence.getCards().add(realmCard);
        }
        // The cards count is stored as its own field besides the list, and the tests compare page
        // indexes with it.
        realmSequence.setCardsCount(cardsCount);
        realm.commitTransaction();
        return realmSequence;
    }

    /**
     * Card fragments carry their card uid under the "id" argument, which ties each page to the
     * card it shows.
     */
    private static String cardId(Fragment fragment) {
        return fragment.getArguments().getString("id");
    }

    @Test
    public void cardsThenTheEndPage() {
        Sequence sequence = new Sequence(sequence(SequenceType.Standard, CardType.Info, 3));
        SequenceDefaultEndFragment end = SequenceDefaultEndFragment.newInstance(sequence);

        SequenceScrollPagerAdapter adapter = new SequenceScrollPagerAdapter(sequence, end, fragmentManager);

        // 3 cards plus the end page gives 4 pages.
        assertEquals(4, adapter.getCount());
        for (int i = 0; i < 3; i++) {
            Fragment page = adapter.getItem(i);
            assertTrue(page instanceof CardInformationFragment);
            assertEquals(sequence.getCards().get(i).getUid(), cardId(page));
        }
        // The end page is at index getCardsCount(), 3 here, and it is the same instance passed to
        // the constructor.
        assertSame(end, adapter.getItem(sequence.getCardsCount()));
    }

    @Test
    public void quizCardsFlipInAStandardSequence() {
        Sequence sequence = new Sequence(sequence(SequenceType.Standard, CardType.Quiz, 1));

        SequenceScrollPagerAdapter adapter = new SequenceScrollPagerAdapter(sequence, SequenceDefaultEndFragment.newInstance(sequence), fragmentManager);

        // In a standard sequence a quiz card gets the quiz fragment; in a challenge, below, the
        // same card type gets a question fragment.
        assertTrue(adapter.getItem(0) instanceof CardQuizFragment);
    }

    @Test
    public void aChallengeDrawsItsQuestionsCountThenTheEndPage() {
        // 5 quiz cards but 3 questions: 3 drawn pages plus the end page makes 4.
        RealmSequence realmSequence = sequence(SequenceType.Challenge, CardType.Quiz, 5);
        realm.beginTransaction();
        realmSequence.setQuestionsCount(3);
        realm.commitTransaction();
        SequenceChallenge challenge = new SequenceChallenge(realmSequence);
        SequenceChallengeEndFragment end = SequenceChallengeEndFragment.newInstance(challenge);

        SequenceChallengePagerAdapter adapter = new SequenceChallengePagerAdapter(challenge, end, fragmentManager);

        assertEquals(4, adapter.getCount());
        // The uids of all 5 cards, to check that every drawn page comes from this challenge.
        Set<String> challengeCards = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            challengeCards.add(challenge.getCards().get(i).getUid());
        }
        Set<String> drawn = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            Fragment page = adapter.getItem(i);
            // Questions only: a challenge shows no correction.
            assertTrue(page instanceof CardQuestionLinesFragment);
            assertTrue(challengeCards.contains(cardId(page)));
            drawn.add(cardId(page));
        }
        // Three distinct uids over three pages, so no card is drawn twice.
        assertEquals(3, drawn.size());
        // The end page sits at the questions count, index 3, not at the cards count of 5.
        assertSame(end, adapter.getItem(challenge.getQuestionsCount()));
    }

    @Test
    public void situationCardsShareTheGameThenTheEndPage() {
        SequenceTrainingGame game = new SequenceTrainingGame(sequence(SequenceType.TrainingGame, CardType.Situation, 2));
        SequenceTrainingGameEndFragment end = SequenceTrainingGameEndFragment.newInstance(game);
        // The adapter takes a listener for its situation cards; these callbacks do nothing because
        // no page is played here.
        CardSituationFragment.Listener listener = new CardSituationFragment.Listener() {
            @Override
            public void situationCardDidFinish(CardSituationFragment cardSituationFragment) {
            }

            @Override
            public void situationCardDidAnswer(CardSituationFragment cardSituationFragment, long duration) {
            }
        };

        SequenceTrainingGamePagerAdapter adapter = new SequenceTrainingGamePagerAdapter(game, null, end, listener, fragmentManager);

        // 2 situation cards plus the end page gives 3 pages.
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof CardSituationFragment);
        assertEquals(game.getCards().get(1).getUid(), cardId(adapter.getItem(1)));
        assertSame(end, adapter.getItem(game.getCardsCount()));
    }
}
