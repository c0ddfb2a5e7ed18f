/*
 * Answer label that falls from the stage top at a randomised speed. On each act it moves down and
 * refreshes its hit box, and the first time it overlaps the rocket it becomes touched. A touched
 * word tweens its box and text to the right- or wrong-answer colour, fades out and removes itself,
 * and the listener is told on the UI thread. Removal disposes the box's renderer and notifies the
 * game.
 */
package com.cylelix.lom.sequences.single.wordspicker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.cylelix.lom.sequences.single.gdx.RoundedRectangleDrawable;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.Random;

public class Word extends Label {
    private static final String TAG = "Word";
    /**
     * Reused rectangle that mirrors the actor's position and size and is refreshed before each
     * overlap test.
     */
    private Rectangle bounds;
    private final RoundedRectangleDrawable background;
    private final Rocket rocket;
    private final WordsPickerGame.Listener listener;
    private final WordsPickerGame game;
    private float speed;
    private boolean correct;
    private boolean touched;
    private static Random random = new Random();
    private static final int PADDING = 20;
    private static final float SPEED_MAX_VAR = 30;
    private static final float SPEED = 200;
    private static final float DURATION_COLOR = 0.2f;
    private static final float DURATION_FADE_OUT = 0.2f;
    private static final float CORNER_RADIUS = 10;


    public Word(WordsPickerGame wordsPickerGame, Stage stage, Rocket rocket, String word, boolean correct, WordsPickerGame.Listener listener) {
        super(word, new WordStyle(wordsPickerGame.getFont(), "game.wordsPicker.answer.text", "game.wordsPicker.answer.background", "game.wordsPicker.answer.border", CORNER_RADIUS));
        bounds = new Rectangle();
        this.game = wordsPickerGame;
        this.rocket = rocket;
        this.listener = listener;
        this.correct = correct;
        // WordStyle always builds a RoundedRectangleDrawable, and each word gets its own style, so
        // this drawable and the font colour belong to this word alone.
        background = (RoundedRectangleDrawable) getStyle().background;
        // Base speed 200 varied by up to 30 either way, then 20% faster per level position: at
        // position 2 a draw of 190 becomes 266 units per second.
        speed = (float) (SPEED + (random.nextDouble() - 0.5) * 2 * SPEED_MAX_VAR);
        speed *= 1 + game.getLevelPosition() * 0.2;

        // Keeps the word 20 units from both edges: a stage 1080 wide and a word 200 wide give
        // nextInt(840) and x in 20..859. The bound must be positive or nextInt throws.
        int randPos = random.nextInt((int) (stage.getWidth() - getWidth() - PADDING * 2));
        setPosition(randPos + PADDING, stage.getHeight());

        updateBounds();
    }

    @Override
    public void act(float delta) {
        setY(getY() - speed * delta);
        updateBounds();
        // The touched flag makes the overlap trigger only once.
        if (!touched && rocket.getBounds().overlaps(bounds)) {
            setTouched(true);
        }
        // Removed once its top edge has passed below the stage bottom.
        if (getY() + getHeight() < 0) {
            addAction(Actions.removeActor());
        }
        super.act(delta);
    }

    private void updateBounds() {
        bounds.set(getX(), getY(), getWidth(), getHeight());
    }

    public void setTouched(boolean touched) {
        this.touched = touched;
        Color destBackgroundColor;
        int colorValue;
        if (correct) {
            colorValue = ConfigurationManager.sharedInstance().colorForKey("game.wordsPicker.progress.rightAnswer");
        } else {
            colorValue = ConfigurationManager.sharedInstance().colorForKey("game.wordsPicker.progress.wrongAnswer");
        }
        destBackgroundColor = new Color();
        Color.argb8888ToColor(destBackgroundColor, colorValue);
        // The colour tweens run first for 0.2 s, then both alphas fade for 0.2 s, and only then is
        // the actor removed.
        addAction(
                Actions.sequence(
                        Actions.parallel(
                                com.cylelix.lom.sequences.single.gdx.Actions.color(background.getBackgroundColor(), destBackgroundColor, DURATION_COLOR),
                                com.cylelix.lom.sequences.single.gdx.Actions.color(getStyle().fontColor, Color.WHITE, DURATION_COLOR)),
                        Actions.parallel(
                                com.cylelix.lom.sequences.single.gdx.Actions.fadeOut(background.getAlpha(), DURATION_FADE_OUT),
                                com.cylelix.lom.sequences.single.gdx.Actions.fadeOut(getStyle().fontColor, DURATION_FADE_OUT)),
                        Actions.removeActor()));
        game.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.userDidSelectAnswer(null, Word.this.getText().toString(), correct);
            }
        });

    }

    @Override
    public boolean remove() {
        // The drawable is disposed only when the label actually left a parent, but the game is
        // notified either way.
        boolean result = super.remove();
        if (result) {
            background.dispose();
        }
        game.onWordRemoved(this);
        return result;
    }
}
