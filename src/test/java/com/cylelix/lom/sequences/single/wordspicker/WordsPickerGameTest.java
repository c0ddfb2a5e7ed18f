/*
 * Each test builds a one-level words-picker sequence holding a single word, either correct or
 * wrong. It starts the game in a GdxGameHost and waits for that word to fall. It then touches near
 * the bottom of the stage under the word and idles until the level ends. The listener records the
 * callbacks in order, and the test checks that list.
 */
package com.cylelix.lom.sequences.single.wordspicker;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.impl.SequenceWordsPicker;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPickerLevel;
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
 * A level of one word: the rocket is moved under the falling word, picks it, the listener hears whether the word
 * was a correct one, and the level completes once the word is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsPickerGameTest
{
    private final List<String> calls = new ArrayList<>();
    private final WordsPickerGame.Listener listener = new WordsPickerGame.Listener()
    {
        @Override
        public void userDidSelectAnswer(WordsPickerGame game, String wordSelected, boolean correct)
        {
            calls.add(wordSelected + " " + correct);
        }

        @Override
        public void levelCompleted(WordsPickerGame game)
        {
            calls.add("completed");
        }
    };

    @Test
    public void pickingACorrectWordIsRight() throws InterruptedException
    {
        assertEquals(Arrays.asList("apple true", "completed"),
                pickFallingWord(wordsPicker(Collections.singletonList("apple"), Collections.<String>emptyList())));
    }

    @Test
    public void pickingAWrongWordIsWrong() throws InterruptedException
    {
        assertEquals(Arrays.asList("stone false", "completed"),
                pickFallingWord(wordsPicker(Collections.<String>emptyList(), Collections.singletonList("stone"))));
    }

    private List<String> pickFallingWord(SequenceWordsPicker sequence) throws InterruptedException
    {
        // The host is built, and idles 100 ms, before the level is loaded and started.
        WordsPickerGame game = new WordsPickerGame(sequence, listener);
        GdxGameHost host = new GdxGameHost(game);
        game.loadLevel(sequence.getLevels().get(0), 0);
        game.startLevel();

        // The game drops its first word 2 s after the start by the wall clock, which Robolectric does not move.
        List<Word> words = new ArrayList<>();
        // This loop uses real time: it sleeps 20 ms of wall clock for the game's timer, then idles
        // 16 ms of looper time so frames run. It gives up after 10 real seconds.
        long end = System.currentTimeMillis() + 10000;
        while (words.isEmpty() && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
            GdxGameHost.idle(16);
            words = GdxGameHost.find(game.getStage().getRoot(), Word.class);
        }
        // If no word appeared within the 10 seconds, get(0) throws and the test fails there.
        Word word = words.get(0);
        // Stage y 10 is near the bottom edge. The touch is at the word's horizontal centre, so the
        // rocket ends up under the word's path.
        host.touch(MotionEvent.ACTION_DOWN, word.getX() + word.getWidth() / 2, 10);
        host.touch(MotionEvent.ACTION_UP, word.getX() + word.getWidth() / 2, 10);
        // Five seconds of looper time for the word to reach the rocket and for levelCompleted to
        // be called.
        GdxGameHost.idle(5000);
        return calls;
    }

    /**
     * Either list may be empty. Each test here passes one word in total, so the level ends once
     * that word is picked.
     */
    private static SequenceWordsPicker wordsPicker(List<String> correctWords, List<String> wrongWords)
    {
        RealmSequenceWordsPickerLevel level = new RealmSequenceWordsPickerLevel();
        // Both lists are archived through ObjectArchiver, as the level model stores them.
        level.setCorrectWords(ObjectArchiver.archiveObject(correctWords));
        level.setWrongWords(ObjectArchiver.archiveObject(wrongWords));
        level.setBackgroundImage("img/wordspool/drag_area.png");
        level.setCursorImage("ui/gapfill/rocket.png");

        RealmList<RealmSequenceWordsPickerLevel> levels = new RealmList<>();
        levels.add(level);
        RealmSequence realmSequence = new RealmSequence();
        realmSequence.setLevels(levels);
        return new SequenceWordsPicker(realmSequence);
    }
}
