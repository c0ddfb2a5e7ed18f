/*
 * Builds a memo sequence in Realm with four cards in chosen displayed, presented and checked
 * states, and attaches a SequenceMemoFragment to a Robolectric activity. It then follows which
 * card each pick returns and how each pick raises that card's presented count. The cards are live
 * Realm objects, so the test reads the fragment's updates straight from the references it kept.
 */
package com.cylelix.lom.sequences.single;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.SequenceMemo;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.types.CardType;
import com.cylelix.lom.data.types.SequenceType;

import io.realm.Realm;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The next memo card: cards never displayed come first, then the least presented, then the
 * unchecked ones; each pick counts as one more presentation.
 */
@RunWith(RobolectricTestRunner.class)
public class SequenceMemoFragmentTest {

    private Realm realm;
    private RealmSequence realmSequence;

    @Before
    public void setUp() {
        // The sequence is marked as tutorial-passed before any fragment is created over it.
        realm = RealmManager.sharedInstance().getDefaultRealm();
        realm.beginTransaction();
        realmSequence = realm.createObject(RealmSequence.class, UUID.randomUUID().toString());
        realmSequence.setType(SequenceType.Memo.getIntValue());
        realmSequence.setTutorialPassed(true);
        realm.commitTransaction();
    }

    /**
     * Adds one memo card to the sequence in its own transaction. It keeps cardsCount equal to the
     * list size after each addition.
     */
    private RealmCard card(boolean displayed, int presentedCount, boolean checked) {
        realm.beginTransaction();
        RealmCard realmCard = realm.createObject(RealmCard.class, UUID.randomUUID().toString());
        realmCard.setType(CardType.Memo.getIntValue());
        realmCard.setDisplayed(displayed);
        realmCard.setPresentedCount(presentedCount);
        realmCard.setChecked(checked);
        realmCard.setSequence(realmSequence);
        realmSequence.getCards().add(realmCard);
        realmSequence.setCardsCount(realmSequence.getCards().size());
        realm.commitTransaction();
        return realmCard;
    }

    @Test
    public void undisplayedThenLeastPresentedThenUncheckedCardsComeFirst() {
        // The displayed card is left out of every pick, even though its count of 0 is the lowest.
        // Among the other three, the two at count 1 come first, unchecked before checked.
        RealmCard displayed = card(true, 0, false);
        RealmCard presentedThrice = card(false, 3, false);
        RealmCard checked = card(false, 1, true);
        RealmCard unchecked = card(false, 1, false);

        SequenceMemoFragment fragment = SequenceMemoFragment.newInstance(new SequenceMemo(realmSequence));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the fragment's view creation before returning, so the first pick has
        // already been made when the assertions below run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The first page was picked when the view was created.
        assertEquals(2, unchecked.getPresentedCount());
        // The checked card, still at count 1, is now the least presented undisplayed card, so the
        // next fetch must return it.
        assertEquals(1, checked.getPresentedCount());

        assertEquals(checked.getUid(), fragment.fetchNextCard().getUid());
        assertEquals(2, checked.getPresentedCount());

        // Both are now presented twice: the unchecked one goes first, and the card presented three
        // times waits, though never displayed.
        assertEquals(unchecked.getUid(), fragment.fetchNextCard().getUid());
        // The card at 3 is never picked here: at each pick it was presented more often than the
        // other undisplayed cards.
        assertEquals(3, presentedThrice.getPresentedCount());
        // The displayed card's count stays at 0 because no pick ever returned it.
        assertEquals(0, displayed.getPresentedCount());
    }
}
