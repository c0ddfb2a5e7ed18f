/*
 * Each test builds a one-sentence gap-fill sequence in memory, without Realm transactions, and
 * runs GapFillGame in a GdxGameHost. The helper waits until the rockets carrying the wanted
 * answers have risen into view, touches them in the order given, then idles long enough for the
 * rockets to leave. The listener appends each callback to a list, and the test compares that list
 * with the expected order. The helper also checks that the number of managed shader programs
 * returns to its starting value.
 */
package com.cylelix.lom.sequences.single.gapfill;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.impl.SequenceGapFill;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceGapFillSentence;
import com.cylelix.lom.sequences.single.gdx.GdxGameHost;

import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One sentence, "sleeps" right and "flies" wrong: the rocket carrying the touched answer tells the listener
 * whether it was right, and once the rockets are gone the game reports the exit.
 */
@RunWith(RobolectricTestRunner.class)
public class GapFillGameTest
{
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private final GapFillGame.Listener listener = new GapFillGame.Listener()
    {
        @Override
        public void rocketsLoop(GapFillGame game)
        {
            // None of the expected lists contain "loop", so the tests also require that the
            // rockets do not loop during the run.
            calls.add("loop");
        }

        @Override
        public void rocketExit(GapFillGame game)
        {
            calls.add("exit");
        }

        @Override
        public void userDidSelectAnswer(GapFillGame game, String answer, boolean right)
        {
            calls.add(answer + " " + right);
        }
    };

    @Test
    public void touchingTheRightAnswerIsRight()
    {
        assertEquals(Arrays.asList("sleeps true", "exit"), touchRocket("sleeps"));
    }

    @Test
    public void touchingAWrongAnswerIsWrong()
    {
        assertEquals(Arrays.asList("flies false", "exit"), touchRocket("flies"));
    }

    @Test
    public void aFadingRocketGivesNoSecondAnswer()
    {
        // "flies" is touched first and "sleeps" 16 ms later. Only the first touch is expected to
        // report an answer.
        assertEquals(Arrays.asList("flies false", "exit"), touchRocket("flies", "sleeps"));
    }

    /** Waits for the rockets carrying the answers to be in sight, then touches them one after the other. */
    private List<String> touchRocket(String... answers)
    {
        SequenceGapFill sequence = gapFill();
        GapFillGame game = new GapFillGame(listener, sequence);
        GdxGameHost host = new GdxGameHost(game);
        // The count is taken after the host is built but before the sentence is loaded. It
        // therefore covers only the shaders the rockets' labels create and release.
        int shaders = ShaderProgram.getNumManagedShaderPrograms();
        game.loadSentence(sequence.getSentences().get(0));
        // Lets the looper run a few frames so the rockets exist before the stage is searched for
        // them.
        GdxGameHost.idle(50);

        // images[i] holds the rocket image for answers[i], so touches follow argument order. Any
        // rocket whose answer is not listed is ignored.
        Image[] images = new Image[answers.length];
        for (GapFillRocket flying : GdxGameHost.find(game.getStage().getRoot(), GapFillRocket.class))
        {
            int index = Arrays.asList(answers).indexOf(flying.getAnswer());
            if (index >= 0) images[index] = GdxGameHost.find(flying, Image.class).get(0);
        }
        // The rockets start below the screen and rise.
        for (int frame = 0; frame < 600 && !inSight(game, images); frame++)
        {
            GdxGameHost.idle(16);
        }
        for (Image image : images)
        {
            Vector2 centre = centre(image);
            host.touch(MotionEvent.ACTION_DOWN, centre.x, centre.y);
            host.touch(MotionEvent.ACTION_UP, centre.x, centre.y);
            // Gives the game a frame to handle each tap before the next touch.
            GdxGameHost.idle(16);
        }
        // Three seconds of looper time for the rockets to fly off and call rocketExit.
        GdxGameHost.idle(3000);
        // the rockets are gone, and so are the shaders their labels drew with
        assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
        return calls;
    }

    /** Whether every image is in sight, its centre an image's height from the bottom and the top. */
    private static boolean inSight(GapFillGame game, Image[] images)
    {
        for (Image image : images)
        {
            float y = centre(image).y;
            // The margin is one image height. For a 40-high image on a 600-high stage, the centre
            // must lie between y = 40 and y = 560.
            if (y < image.getHeight() || y > game.getStageHeight() - image.getHeight()) return false;
        }
        return true;
    }

    private static Vector2 centre(Image image)
    {
        // Converts the image's local centre to stage coordinates, which is what GdxGameHost.touch
        // expects.
        return image.localToStageCoordinates(new Vector2(image.getWidth() / 2, image.getHeight() / 2));
    }

    private static SequenceGapFill gapFill()
    {
        RealmSequenceGapFillSentence sentence = new RealmSequenceGapFillSentence();
        sentence.setUid("sentence-1");
        sentence.setSentence("The cat * on the sofa.");
        sentence.setRightAnswer("sleeps");
        // The wrong answers are stored archived through ObjectArchiver, so the sequence reads them
        // as it would read stored data.
        sentence.setOtherAnswers(ObjectArchiver.archiveObject(Arrays.asList("flies")));

        RealmList<RealmSequenceGapFillSentence> sentences = new RealmList<>();
        sentences.add(sentence);
        RealmSequence realmSequence = new RealmSequence();
        // A background image path that the game's assets must be able to load.
        realmSequence.setBackgroundImage("img/wordspool/drag_area.png");
        realmSequence.setSentences(sentences);
        return new SequenceGapFill(realmSequence);
    }
}
