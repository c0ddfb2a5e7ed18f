/*
 * Adds factory methods to the scene2d action helpers that tween a caller-supplied Color object in
 * place rather than the acting actor's own colour, so drawable and font colours can be animated
 * directly.
 */
package com.cylelix.lom.sequences.single.gdx;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;

public class Actions extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
    public static ColorAction color(Color target, Color endColor, float duration) {
        // Obtained from the action pool, so it is returned for reuse once it finishes.
        ColorAction action = action(ColorAction.class);
        action.setColor(target);
        action.setEndColor(endColor);
        action.setDuration(duration);
        return action;
    }

    public static AlphaAction fadeOut(Color target, float duration) {
        AlphaAction action = action(AlphaAction.class);
        action.setColor(target);
        action.setAlpha(0);
        action.setDuration(duration);
        return action;
    }
}
