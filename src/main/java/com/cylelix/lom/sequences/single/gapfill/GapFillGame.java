/*
 * Runs the libGDX scene of a gap-fill question, in which candidate answers ride rockets that rise
 * from below the screen and the user taps one. loadSentence stores the answers and posts
 * reloadRockets to the render thread, which builds a rocket for each answer, spreads them out,
 * staggers them below the bottom edge and sets running. Rockets report back through
 * onRocketTouched and onRocketRemoved, and the listener is always called on the UI thread. create
 * must run before loadSentence, since it builds the rocket layer and sprites.
 */
package com.cylelix.lom.sequences.single.gapfill;

import android.text.TextUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.impl.SequenceGapFill;
import com.cylelix.lom.data.model.impl.SequenceGapFillSentence;
import com.cylelix.lom.sequences.single.gdx.AbstractGdxGame;
import com.cylelix.lom.sequences.single.gdx.Background;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class GapFillGame extends AbstractGdxGame
{
    private static Random random = new Random();

    /**
     * Margin in stage units that is kept free at both the left and right edges when rockets are
     * spread out.
     */
    private static final double X_GAP = 10;

    private static final String ROCKET_FILE = "ui/gapfill/rocket.png";
    private static final String PARACHUTE_FILE = "ui/gapfill/parachute.png";

    private enum State
    {
        idle, running, answered
    }

    ;

    public interface Listener
    {

        void rocketsLoop(GapFillGame game);

        void rocketExit(GapFillGame game);

        void userDidSelectAnswer(GapFillGame game, String answer, boolean right);
    }

    /**
     * Stays idle until rockets are laid out, is running while they rise and becomes answered after
     * a touch; onRocketRemoved branches on it.
     */
    private State state = State.idle;

    private Listener listener;

    private final String backgroudImage;

    private LinkedList<GapFillRocket> rockets;

    private Group rocketLayer;

    private String rightAnswer;

    private ArrayList<String> otherAnswers;

    protected TextureRegion rocketSprite;
    protected TextureRegion parachuteSprite;
    private SequenceGapFill sequenceGapFill;

    /**
     * Holds every character any answer can show; it is computed in the constructor so that create
     * can build a font with only those glyphs.
     */
    private String usedCharacters;

    public GapFillGame(Listener listener, SequenceGapFill sequenceGapFill)
    {
        this.listener = listener;
        this.backgroudImage = sequenceGapFill.getBackgroundImage();
        this.rockets = new LinkedList<GapFillRocket>();
        this.sequenceGapFill = sequenceGapFill;
        usedCharacters = extractUsedCharacters();
    }

    @Override
    public void create()
    {
        super.create();
        
        String fontName = ConfigurationManager.sharedInstance().typefaceFileNameForKey("game.gapfill.answer.text");
        int fontSize = ConfigurationManager.sharedInstance().fontSizeInPixel(10);

        font = loadFont(fontName, fontSize, usedCharacters);
        Background bg = new Background(getTextureRegion(backgroudImage));
        bg.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(bg);
        rocketLayer = new Group();
        stage.addActor(rocketLayer);

        rocketSprite = getTextureRegion(ROCKET_FILE);
        parachuteSprite = getTextureRegion(PARACHUTE_FILE);
    }

    @Override
    public void pause()
    {
        super.pause();
        // Rockets are dropped whenever the game pauses, so a sentence must be loaded again
        // afterwards before any rockets show.
        reset();
    }

    public void reset()
    {
        // rocketLayer is set only in create, so this check lets reset run before create without
        // failing.
        if (rocketLayer != null)
        {
            rocketLayer.clearChildren();
        }

        rockets.clear();
        setState(State.idle);
    }

    public void loadSentence(SequenceGapFillSentence sentence)
    {
        otherAnswers = new ArrayList<>((ArchivableList) sentence.getOtherAnswers());
        rightAnswer = sentence.getRightAnswer();

        Gdx.app.postRunnable(new Runnable()
        {
            @Override
            public void run()
            {
                reloadRockets();
            }
        });

    }

    private void reloadRockets()
    {
        rocketLayer.clearChildren();
        rocketLayer.setTouchable(Touchable.enabled);
        float rocketsWidth = 0;
        rockets.clear();
        for (String answer : otherAnswers)
        {
            GapFillRocket rocket = new GapFillRocket(this, answer, false);
            rockets.add(rocket);
            rocketsWidth += rocket.getMinWidth();
            rocketLayer.addActor(rocket);
        }

        GapFillRocket correctRocket = new GapFillRocket(this, rightAnswer, true);
        rockets.add(correctRocket);
        rocketsWidth += correctRocket.getMinWidth();
        rocketLayer.addActor(correctRocket);

        Collections.shuffle(rockets);

        // Splits the free width evenly between the rockets and halves it. For example, with a
        // stage width of 800 and four rockets of total minimum width 480: (800 - 20 - 480) / 4 =
        // 75, halved and rounded up to 38. If the rockets are wider than the space, max clamps the
        // value to 0 and they sit side by side.
        double halfGap = Math.ceil(Math.max(Math.floor((stage.getWidth() - X_GAP * 2 - rocketsWidth) / rockets.size()), 0) / 2);

        double startX = X_GAP;
        for (GapFillRocket rocket : rockets)
        {
            // Places each rocket past the previous one by half its width plus halfGap plus a
            // random extra of up to halfGap. With startX 10, width 100, halfGap 38 and a random
            // value of 0.5, this gives 117, and the next startX becomes 167.
            rocket.setX((float) (startX + rocket.getMinWidth() / 2 + halfGap + random.nextDouble() * halfGap));
            startX = rocket.getX() + rocket.getMinWidth() / 2;
        }

        // The second shuffle makes the vertical order independent of the horizontal one.
        Collections.shuffle(rockets);

        int idx = 0;

        for (GapFillRocket rocket : rockets)
        {
            // Every y is negative, so rockets start below the stage, each one rocket height lower
            // than the last, with up to half a height of jitter. With a height of 80, the rocket
            // at idx 2 lands between -200 and -240.
            rocket.setY((float) -(rocket.getMinHeight() / 2 + idx * rocket.getMinHeight() + random.nextDouble() * (rocket.getMinHeight() / 2)));
            idx++;
        }

        setState(State.running);

    }

    protected void onRocketRemoved(GapFillRocket rocket)
    {
        rockets.remove(rocket);

        if (rockets.isEmpty())
        {
            // While running, an empty list means every rocket flew off unanswered, so the same
            // answers are launched again; in any other state the round ends.
            if (state == State.running)
            {
                reloadRockets();
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.rocketsLoop(GapFillGame.this);
                    }
                });
            }
            else
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.rocketExit(GapFillGame.this);
                    }
                });
            }
        }
    }

    private void setState(State state)
    {
        this.state = state;
    }

    protected void onRocketTouched(final GapFillRocket touchedRocket)
    {
        // One answer per sentence: the rockets take no more touches until the next set.
        rocketLayer.setTouchable(Touchable.disabled);
        removeOthers(touchedRocket);

        // This state must be in place before the faded rockets finish leaving, so that
        // onRocketRemoved reports rocketExit instead of launching the rockets again.
        setState(State.answered);

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                listener.userDidSelectAnswer(GapFillGame.this, touchedRocket.getAnswer(), touchedRocket.isCorrect());
            }
        });

    }

    private void removeOthers(GapFillRocket touchedRocket)
    {
        // Iterates over a copy because each removal ends in onRocketRemoved, which changes
        // rockets.
        List<GapFillRocket> tmp = new LinkedList<>(rockets);
        for (GapFillRocket rocket : tmp)
        {
            if (rocket != touchedRocket)
            {
                rocket.fadeOutAndRemove();
            }
        }
    }

    private String extractUsedCharacters()
    {
        Set<Character> characters = new HashSet<>();
        char[] splitString;
        // '*' is always included, along with every character of every right and wrong answer
        // across all sentences. The HashSet drops duplicates and keeps no fixed order, so the
        // answers "cat" and "act" give the four characters c, a, t and * in any order.
        characters.add('*');
        for (SequenceGapFillSentence sentence : sequenceGapFill.getSentences())
        {

            splitString = sentence.getRightAnswer().toCharArray();
            for (char c : splitString)
            {
                characters.add(c);
            }

            for (String answer : (ArchivableList<String>) (ArchivableList) sentence.getOtherAnswers())
            {

                splitString = answer.toCharArray();
                for (char c : splitString)
                {
                    characters.add(c);
                }
            }
        }

        return TextUtils.join("", characters);
    }
}
