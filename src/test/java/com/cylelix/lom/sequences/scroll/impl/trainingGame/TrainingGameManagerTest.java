/*
 * Each test builds, in one Realm transaction, a training-game sequence of three situation cards
 * and wraps it in a SequenceTrainingGame. It then feeds a TrainingGameManager answer blocks whose
 * value map carries a points count. After each answer it checks the running score, the card index,
 * the end and success flags, and the score rescaled for the server.
 */
package com.cylelix.lom.sequences.scroll.impl.trainingGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.SequenceTrainingGame;
import com.cylelix.lom.data.model.realm.RealmBlock;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.types.CardType;
import com.cylelix.lom.data.types.SequenceType;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The satisfaction gauge of a training game: it starts at the start points, each answer moves it
 * by the answer's points, and the game is over once it falls to the quit threshold.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingGameManagerTest {

    private Realm realm;
    private SequenceTrainingGame game;

    @Before
    public void setUp() {
        // The default Realm is shared by every test in the class, so each setUp adds a new
        // sequence under a fresh random uid instead of reusing one.
        realm = RealmManager.sharedInstance().getDefaultRealm();
        realm.beginTransaction();
        RealmSequence realmSequence = realm.createObject(RealmSequence.class, UUID.randomUUID().toString());
        realmSequence.setType(SequenceType.TrainingGame.getIntValue());
        // With start 10, quit -20, success 30 and max 100, the tests pick their answer points so
        // that each threshold is reached exactly or just missed.
        realmSequence.setStartPoints(10);
        realmSequence.setQuitThreshold(-20);
        realmSequence.setSuccessThreshold(30);
        realmSequence.setMaxPoints(100);
        // Three cards, so after two answers hasMoreCards is still true and after three it is
        // false.
        for (int i = 0; i < 3; i++) {
            RealmCard realmCard = realm.createObject(RealmCard.class, UUID.randomUUID().toString());
            realmCard.setType(CardType.Situation.getIntValue());
            realmCard.setSequence(realmSequence);
            realmSequence.getCards().add(realmCard);
        }
        realm.commitTransaction();
        game = new SequenceTrainingGame(realmSequence);
    }

    /**
     * Creates a new Realm block whose stored value is a map holding only the "points" key. The
     * creation and the setValue write need their own transaction, because the manager reads the
     * block after the commit.
     */
    private Block answer(int points) {
        realm.beginTransaction();
        Block block = new Block(realm.createObject(RealmBlock.class, UUID.randomUUID().toString()));
        Map<String, Object> value = new HashMap<>();
        value.put("points", points);
        block.setValue(new ArchivableMap<Object>(value));
        realm.commitTransaction();
        return block;
    }

    @Test
    public void eachAnswerMovesTheGaugeFromTheStartPoints() {
        TrainingGameManager manager = TrainingGameManager.managerForSequence(game);
        assertEquals(10, manager.getUserScore());

        // userDidAnswerWithBlock returns the new score: 10 + 15 = 25, then 25 - 20 = 5.
        assertEquals(25, manager.userDidAnswerWithBlock(answer(15)));
        assertEquals(5, manager.userDidAnswerWithBlock(answer(-20)));
        // Two answers have moved the index from 0 to 2, which is the last of the three cards.
        assertEquals(2, manager.getCurrentCardIndex());
        assertFalse(manager.isGameOver());
        assertTrue(manager.hasMoreCards());
    }

    @Test
    public void reachingTheQuitThresholdEndsTheGameBeforeTheLastCard() {
        TrainingGameManager manager = TrainingGameManager.managerForSequence(game);

        // 10 - 29 = -19 stays above the quit threshold of -20, so the game goes on.
        manager.userDidAnswerWithBlock(answer(-29));
        assertFalse(manager.isGameOver());

        // -19 - 1 = -20 lands exactly on the threshold, which is enough to end the game. One card
        // is still unplayed, so the game stopped before its end.
        manager.userDidAnswerWithBlock(answer(-1));
        assertEquals(-20, manager.getUserScore());
        assertTrue(manager.isGameOver());
        assertTrue(manager.hasGameStoppedBeforeEnd());
        assertFalse(manager.hasSucceeded());
        // On the server scale, the quit threshold is 0 and a score of zero is 50.
        assertEquals(0f, manager.getServerUserScore(), 0.001f);
    }

    @Test
    public void playingEveryCardAboveTheSuccessThresholdSucceeds() {
        TrainingGameManager manager = TrainingGameManager.managerForSequence(game);

        // 10 + 10 - 5 + 25 = 40, which reaches the success threshold of 30 once the last card is
        // answered.
        manager.userDidAnswerWithBlock(answer(10));
        manager.userDidAnswerWithBlock(answer(-5));
        manager.userDidAnswerWithBlock(answer(25));

        assertEquals(40, manager.getUserScore());
        assertFalse(manager.hasMoreCards());
        assertFalse(manager.hasGameStoppedBeforeEnd());
        assertTrue(manager.hasSucceeded());
        // The asserted 70 fits a linear scale from 50 at zero to 100 at the max points of 100: 50
        // + 40 × 50 / 100 = 70.
        assertEquals(70f, manager.getServerUserScore(), 0.001f);
    }
}
