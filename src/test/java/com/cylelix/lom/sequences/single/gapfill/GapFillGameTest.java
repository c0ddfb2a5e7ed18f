package com.cylelix.lom.sequences.single.gapfill;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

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
    private final List<String> calls = new ArrayList<>();
    private final GapFillGame.Listener listener = new GapFillGame.Listener()
    {
        @Override
        public void rocketsLoop(GapFillGame game)
        {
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

    private List<String> touchRocket(String answer)
    {
        SequenceGapFill sequence = gapFill();
        GapFillGame game = new GapFillGame(listener, sequence);
        GdxGameHost host = new GdxGameHost(game);
        game.loadSentence(sequence.getSentences().get(0));
        GdxGameHost.idle(50);

        GapFillRocket rocket = null;
        for (GapFillRocket flying : GdxGameHost.find(game.getStage().getRoot(), GapFillRocket.class))
        {
            if (flying.getAnswer().equals(answer)) rocket = flying;
        }
        Image image = GdxGameHost.find(rocket, Image.class).get(0);
        Vector2 centre = new Vector2();
        // The rockets start below the screen and rise.
        for (int frame = 0; frame < 600; frame++)
        {
            centre = image.localToStageCoordinates(new Vector2(image.getWidth() / 2, image.getHeight() / 2));
            if (centre.y > image.getHeight() && centre.y < game.getStageHeight() - image.getHeight()) break;
            GdxGameHost.idle(16);
        }
        host.touch(MotionEvent.ACTION_DOWN, centre.x, centre.y);
        host.touch(MotionEvent.ACTION_UP, centre.x, centre.y);
        GdxGameHost.idle(3000);
        return calls;
    }

    private static SequenceGapFill gapFill()
    {
        RealmSequenceGapFillSentence sentence = new RealmSequenceGapFillSentence();
        sentence.setUid("sentence-1");
        sentence.setSentence("The cat * on the sofa.");
        sentence.setRightAnswer("sleeps");
        sentence.setOtherAnswers(ObjectArchiver.archiveObject(Arrays.asList("flies")));

        RealmList<RealmSequenceGapFillSentence> sentences = new RealmList<>();
        sentences.add(sentence);
        RealmSequence realmSequence = new RealmSequence();
        realmSequence.setBackgroundImage("img/wordspool/drag_area.png");
        realmSequence.setSentences(sentences);
        return new SequenceGapFill(realmSequence);
    }
}
