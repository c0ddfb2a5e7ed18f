package com.cylelix.lom.jobs;

import static com.cylelix.lom.jobs.SequenceSteps.openSequence;
import static com.cylelix.lom.jobs.SequenceSteps.session;
import static com.cylelix.lom.jobs.SequenceSteps.tap;
import static com.cylelix.lom.jobs.SequenceSteps.texts;
import static com.cylelix.lom.jobs.SequenceSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.sequences.single.gapfill.GapFillRocket;
import com.cylelix.lom.sequences.single.gdx.AbstractGdxGame;
import com.cylelix.lom.sequences.single.gdx.GdxGameHost;
import com.cylelix.lom.sequences.single.wordspicker.Word;
import com.cylelix.lom.utils.localization.LocalizationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The three libGDX games of the Games coaching, started from the app: the game runs in the sequence's fragment
 * through the headless host SequenceGdxFragment uses under Robolectric (GdxGameHost shows how the games are
 * driven), and the test touches its view as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    /** The words of the words-pool content and their categories. */
    private static final Map<String, String> CATEGORIES = new HashMap<>();

    static {
        for (String word : new String[]{"apple", "pear"}) CATEGORIES.put(word, "Fruits");
        for (String word : new String[]{"cat", "horse"}) CATEGORIES.put(word, "Animals");
        for (String word : new String[]{"red", "blue"}) CATEGORIES.put(word, "Colours");
        for (String word : new String[]{"hammer", "saw"}) CATEGORIES.put(word, "Tools");
    }

    private static String localized(String key) {
        return LocalizationManager.sharedInstance().localizedString(key);
    }

    /** Touching the rocket with the right word fills each gap; the last one ends the game on its result. */
    @Test
    public void playingTheGapFillGame() {
        MainActivity main = openSequence("Games", "Fill the gap");
        tap(main, localized("globals.start"));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        touchRocket(main, "blue");
        touchRocket(main, "three");

        assertTrue(texts(main).contains(localized("SequenceChallengeEndViewController.result.perfect")));
        assertEquals(true, session("seq-gap-fill").get("success"));
    }

    /** Moving the rocket under a falling word of the level picks it and scores. */
    @Test
    public void playingTheWordsPickerGame() {
        MainActivity main = openSequence("Games", "Words picker");
        tap(main, localized("globals.start"));
        tap(main, localized("globals.play"));
        AbstractGdxGame game = game();
        until(() -> fruit(game) != null);
        Word word = fruit(game);
        until(() -> word.getY() < game.getStageHeight() / 2);
        touch(main, MotionEvent.ACTION_DOWN, word.getX() + word.getWidth() / 2, 10);
        touch(main, MotionEvent.ACTION_UP, word.getX() + word.getWidth() / 2, 10);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertEquals(1, ((RoundCornerProgressBar) main.findViewById(R.id.progress_bar)).getProgress(), 0);
    }

    /** The puck dropped in the corner of the word's category scores; the end page shows it when time is up. */
    @Test
    public void playingTheWordsPoolGame() {
        MainActivity main = openSequence("Games", "Words pool");
        tap(main, localized("globals.start"));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AbstractGdxGame game = game();
        List<Label> labels = GdxGameHost.find(game.getStage().getRoot(), Label.class);
        String category = null;
        for (Label label : labels) {
            if (CATEGORIES.containsKey(label.getText().toString())) category = CATEGORIES.get(label.getText().toString());
        }
        for (Label label : labels) {
            if (label.getText().toString().equals(category)) dragPuckToCornerOf(main, game, label);
        }
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);

        assertTrue(texts(main).contains(localized("SequenceWordsPoolEndViewController.result.fail.oneRightAnswer")));
    }

    private static AbstractGdxGame game() {
        return (AbstractGdxGame) Gdx.app.getApplicationListener();
    }

    /** A touch on the game view at a stage point (stage y goes up, view y goes down). */
    private static void touch(MainActivity main, int action, float stageX, float stageY) {
        View view = ((ViewGroup) main.findViewById(R.id.gameContainer)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, stageX, view.getHeight() - stageY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Waits for the rocket carrying the answer to rise into the middle third of the game, and touches it there. */
    private static void touchRocket(MainActivity main, String answer) {
        AbstractGdxGame game = game();
        float height = game.getStageHeight();
        Vector2 centre = new Vector2();
        for (int frame = 0; frame < 1000 && (centre.y < height / 3 || centre.y > height * 2 / 3); frame++) {
            GdxGameHost.idle(16);
            for (GapFillRocket rocket : GdxGameHost.find(game.getStage().getRoot(), GapFillRocket.class)) {
                Image image = GdxGameHost.find(rocket, Image.class).get(0);
                if (rocket.getAnswer().equals(answer)) {
                    centre = image.localToStageCoordinates(new Vector2(image.getWidth() / 2, image.getHeight() / 2));
                }
            }
        }
        touch(main, MotionEvent.ACTION_DOWN, centre.x, centre.y);
        touch(main, MotionEvent.ACTION_UP, centre.x, centre.y);
        GdxGameHost.idle(3000);
    }

    /** A falling word of level 1 that is a fruit, the words to pick there. */
    private static Word fruit(AbstractGdxGame game) {
        for (Word word : GdxGameHost.find(game.getStage().getRoot(), Word.class)) {
            if (Arrays.asList("apple", "pear", "plum").contains(word.getText().toString())) return word;
        }
        return null;
    }

    /** Grabs the puck at the centre, drags it into the corner where the category's name is, and lets go. */
    private static void dragPuckToCornerOf(MainActivity main, AbstractGdxGame game, Label category) {
        float width = game.getStage().getWidth(), height = game.getStage().getHeight();
        float x = width / 2, y = height / 2;
        float toX = category.getX() < width / 2 ? 40 : width - 40, toY = category.getY() > height / 2 ? height - 40 : 40;
        touch(main, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 20; step++) {
            GdxGameHost.idle(16);
            touch(main, MotionEvent.ACTION_MOVE, x + (toX - x) * step / 20, y + (toY - y) * step / 20);
        }
        GdxGameHost.idle(1000);
        touch(main, MotionEvent.ACTION_UP, toX, toY);
        GdxGameHost.idle(1000);
    }
}
