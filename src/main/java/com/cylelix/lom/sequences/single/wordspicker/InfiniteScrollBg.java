/*
 * Actor that scrolls one texture downward forever. It starts one region height up, slides to 0
 * over 5 seconds, jumps back and repeats. Each draw paints the image at its y and again one height
 * below, so the two copies tile without a gap.
 */
package com.cylelix.lom.sequences.single.wordspicker;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class InfiniteScrollBg extends Actor {
    private static final float SCROLL_TIME = 5;
    private final TextureRegion image;

    public InfiniteScrollBg(TextureRegion image) {
        this.image = image;
        setWidth(image.getRegionWidth());
        setHeight(image.getRegionHeight());
        setPosition(0, image.getRegionHeight());
        // The second moveTo has no duration, so the jump back is instant.
        addAction(forever(sequence(moveTo(0, 0, SCROLL_TIME), moveTo(0, image.getRegionHeight()))));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // X is always drawn at 0; only the actor's y, width and height are used.
        batch.draw(image, 0, getY(), getWidth(), getHeight());
        batch.draw(image, 0, getY() - getHeight(), getWidth(), getHeight());
        super.draw(batch, parentAlpha);
    }
}
