/*
 * Draws one answer as a rocket image above a label and moves it up the stage each frame at its own
 * speed. A touch stops the climb, recolors the label and tells the game through onRocketTouched. A
 * right answer then flies to the top in half a second, while a wrong one swaps to a parachute and
 * drops below the bottom over two seconds. Whenever the rocket leaves the stage, remove frees its
 * label background and reports to the game through onRocketRemoved.
 */
package com.cylelix.lom.sequences.single.gapfill;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.Random;

public class GapFillRocket extends Table
{
    private static final Random random = new Random();
    private static final float SPEED_MAX_VAR = 50;

    private static final float CORRECT_ANSWER_ANIMATION_DURATION = 0.5f;
    private static final float WRONG_ANSWER_ANIMATION_DURATION = 2.f;
    private static final float DURATION_FADE_OUT = 0.5f;

    private static final float SPEED = 150;

    private final float stageHeight;

    private final Image image;

    private final Cell<Image> imageCell;
    private final GapFillGame game;

    private final Label label;

    private final boolean correct;
    private final String answer;

    private final WordStyle labelStyle;

    private float speed;

    public GapFillRocket(final GapFillGame game, String answer, final boolean correct)
    {
        this.correct = correct;
        // Speed varies by up to half of SPEED_MAX_VAR either way: 150 + (r - 0.5) * 50 gives 125
        // to 175 stage units per second.
        this.speed = (float) (SPEED + (random.nextDouble() - 0.5) * SPEED_MAX_VAR);
        this.game = game;
        this.stageHeight = this.game.getStageHeight();

        image = new Image(game.rocketSprite);
        this.answer = answer;
        labelStyle = new WordStyle(game.getFont(),
                "game.gapfill.answer.text",
                "game.gapfill.answer.background",
                "game.gapfill.answer.border");

        label = new Label("" + answer, labelStyle);

        // The cell is kept so the wrong-answer path can resize it for the parachute sprite.
        imageCell = add(image).height(game.rocketSprite.getRegionHeight()).width(game.rocketSprite.getRegionWidth());
        row();
        add(label);

        addListener(new ClickListener()
        {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                if (correct)
                {
                    playCorrectAnimation();
                }
                else
                {
                    playWrongAnimation();
                }
            }
        });
    }

    private void playCorrectAnimation()
    {
        speed = 0;
        // The style's fontColor is this rocket's own Color object from WordStyle, so recoloring it
        // in place leaves other rockets unchanged.
        Color.argb8888ToColor(label.getStyle().fontColor, ConfigurationManager.sharedInstance().colorForKey("game.gapfill.rightAnswer"));

        game.onRocketTouched(this);
        addAction(Actions.sequence(
                        Actions.moveTo(getX(), stageHeight, CORRECT_ANSWER_ANIMATION_DURATION),
                        Actions.removeActor()
                )
        );
    }

    private void playWrongAnimation()
    {
        speed = 0;
        Color.argb8888ToColor(label.getStyle().fontColor, ConfigurationManager.sharedInstance().colorForKey("game.gapfill.wrongAnswer"));

        game.onRocketTouched(this);
        image.setDrawable(new TextureRegionDrawable(game.parachuteSprite));
        imageCell.width(game.parachuteSprite.getRegionWidth()).height(game.parachuteSprite.getRegionHeight());
        // The table is invalidated so that its layout picks up the new cell size.
        invalidate();
        addAction(Actions.sequence(
                        Actions.moveTo(getX(), -getMinHeight(), WRONG_ANSWER_ANIMATION_DURATION),
                        Actions.removeActor()
                )
        );

    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        setY(getY() + speed * delta);
        // Removes the rocket once its y minus its height passes the stage height while it is still
        // climbing; a touched rocket has speed 0 and is removed by its own action sequence
        // instead.
        if (speed > 0 && getY() - getMinHeight() > stageHeight)
        {
            addAction(Actions.removeActor());
        }
        else if (speed < 0 && getY() < 0)
        {
            addAction(Actions.removeActor());
        }
    }

    public void fadeOutAndRemove()
    {
        addAction(Actions.sequence(
                Actions.parallel(
                        com.cylelix.lom.sequences.single.gdx.Actions.fadeOut(DURATION_FADE_OUT),
                        com.cylelix.lom.sequences.single.gdx.Actions.fadeOut(labelStyle.getBackground().getAlpha(), DURATION_FADE_OUT)
                ),
                Actions.removeActor())
        );
    }

    @Override
    public boolean remove()
    {
        boolean result =  super.remove();
        // The background is disposed only when the actor was actually detached, but the game is
        // told about the removal in every case.
        if (result)
        {
            labelStyle.getBackground().dispose();
        }
        game.onRocketRemoved(this);

        return result;
    }

    public String getAnswer()
    {
        return answer;
    }

    public boolean isCorrect()
    {
        return correct;
    }
}
