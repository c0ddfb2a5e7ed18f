/*
 * Each test builds a two-category words pool in memory and starts WordsPoolGame in a GdxGameHost.
 * It reads which of the two words is shown, then drags the puck in twenty steps from the stage
 * centre into a top corner and releases it. The assertions check that the listener was called
 * exactly once, with the corner's category and the success flag, and they check the game's score.
 */
package com.cylelix.lom.sequences.single.wordspool;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.impl.SequenceWordsPool;
import com.cylelix.lom.data.model.impl.SequenceWordsPoolCategory;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPoolCategory;
import com.cylelix.lom.sequences.single.gdx.GdxGameHost;

import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Two categories, "Fruits" top left with "apple" and "Animals" top right with "dog". The puck, dragged to a corner
 * and let go there, answers the shown word with that corner's category: a point when it is the word's category,
 * none when it is the other one.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsPoolGameTest
{
    private final List<String> calls = new ArrayList<>();
    private final WordsPoolGame.Listener listener = new WordsPoolGame.Listener()
    {
        @Override
        public void onTimeElapsed(WordsPoolGame wordsPoolGame)
        {
            calls.add("time");
        }

        @Override
        public void onAllWordsAnswered(WordsPoolGame wordsPoolGame)
        {
            calls.add("all answered");
        }

        @Override
        public void onMaxScoreReached(WordsPoolGame wordsPoolGame)
        {
            calls.add("max score");
        }

        @Override
        public void onAnswered(WordsPoolGame wordsPoolGame, SequenceWordsPoolCategory category, String wordAnswered, boolean success, int reboundCount)
        {
            calls.add(category.getName() + " " + wordAnswered + " " + success);
        }
    };

    /**
     * Set by start() and read by dropPuckInCorner(), so start() must run first in each test.
     */
    private WordsPoolGame game;
    private GdxGameHost host;

    @Test
    public void puckDroppedOnTheWordsCategoryScores()
    {
        String word = start();
        // Either word may be shown first, so the test chooses the corner from the word rather than
        // from a fixed order.
        boolean fruit = word.equals("apple");
        dropPuckInCorner(fruit);
        // A single-element list means no other callback, such as "time" or "all answered", came
        // during the drag.
        assertEquals(Collections.singletonList((fruit ? "Fruits " : "Animals ") + word + " true"), calls);
        assertEquals(1, game.getScore());
    }

    @Test
    public void puckDroppedOnAnotherCategoryDoesNotScore()
    {
        String word = start();
        boolean fruit = word.equals("apple");
        dropPuckInCorner(!fruit);
        assertEquals(Collections.singletonList((fruit ? "Animals " : "Fruits ") + word + " false"), calls);
        assertEquals(0, game.getScore());
    }

    /**
     * Starts the game and returns the word it shows.
     */
    private String start()
    {
        // Like in the other game tests, the host is built before the game is started. The 100 ms
        // idle then lets the first word's label appear.
        game = new WordsPoolGame(listener, wordsPool());
        host = new GdxGameHost(game);
        game.start();
        GdxGameHost.idle(100);
        for (Label label : GdxGameHost.find(game.getStage().getRoot(), Label.class))
        {
            String text = label.getText().toString();
            // Returns the first label reading one of the two words. If neither is found it returns
            // null, and the word.equals call in the test then throws.
            if (text.equals("apple") || text.equals("dog")) return text;
        }
        return null;
    }

    /**
     * Grabs the puck at the stage centre, drags it into the top left (fruits) or top right corner and lets go.
     */
    private void dropPuckInCorner(boolean left)
    {
        float width = game.getStage().getWidth();
        float height = game.getStage().getHeight();
        // The drag starts at the stage centre, where the puck is grabbed.
        float x = width / 2, y = height / 2;
        // A 40-unit inset from the top and side edges. On an 800 × 480 stage, the left target is
        // (40, 440) and the right one is (760, 440).
        float targetX = left ? 40 : width - 40, targetY = height - 40;
        host.touch(MotionEvent.ACTION_DOWN, x, y);
        // Moves in 20 equal steps, one frame apart. With an 800-wide stage, the left target 40 and
        // x at 400, step 10 gives 400 + (40 - 400) × 10 / 20 = 220.
        for (int step = 1; step <= 20; step++)
        {
            GdxGameHost.idle(16);
            host.touch(MotionEvent.ACTION_MOVE, x + (targetX - x) * step / 20, y + (targetY - y) * step / 20);
        }
        // The puck is held still in the corner for a second before it is released there.
        GdxGameHost.idle(1000);
        host.touch(MotionEvent.ACTION_UP, targetX, targetY);
        GdxGameHost.idle(1000);
    }

    private static SequenceWordsPool wordsPool()
    {
        RealmList<RealmSequenceWordsPoolCategory> categories = new RealmList<>();
        categories.add(category("Fruits", "apple"));
        categories.add(category("Animals", "dog"));
        RealmSequence realmSequence = new RealmSequence();
        realmSequence.setBackgroundImage("img/wordspool/drag_area.png");
        realmSequence.setCursorImage("img/wordspool/corner_top_left.png");
        // Duration, success threshold and category count are the values the game reads. The
        // asserted call lists hold no "time" entry, so the game must not report the time as
        // elapsed within the test.
        realmSequence.setDuration(60);
        realmSequence.setSuccessThreshold(2);
        realmSequence.setCategoriesCount(2);
        realmSequence.setWordsPoolCategories(categories);
        return new SequenceWordsPool(realmSequence);
    }

    private static RealmSequenceWordsPoolCategory category(String name, String word)
    {
        RealmSequenceWordsPoolCategory category = new RealmSequenceWordsPoolCategory();
        category.setName(name);
        category.setWords(ObjectArchiver.archiveObject(Arrays.asList(word)));
        return category;
    }
}
