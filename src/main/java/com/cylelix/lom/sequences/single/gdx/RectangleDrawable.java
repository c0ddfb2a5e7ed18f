/*
 * Scene2d drawable that paints a bordered box with its own ShapeRenderer instead of the sprite
 * batch. Each draw pauses the caller's batch, fills the bounds with the border colour, fills a
 * stroke-inset rectangle with the background colour, and then resumes the batch. Both colours are
 * scaled by an alpha Color that callers can tween.
 */
package com.cylelix.lom.sequences.single.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Disposable;

public class RectangleDrawable extends BaseDrawable implements Disposable {
    private static final float DEFAULT_PADDING = 10;
    private static final float STROKE_WIDTH = 3;
    private final ShapeRenderer sr;
    private final Color borderColor;
    private final Color backgroundColor;
    private Color alpha;
    private static final Color tmpColor = new Color();

    public RectangleDrawable(Color borderColor, Color backgroundColor) {
        sr = new ShapeRenderer();
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        alpha = new Color(1, 1, 1, 1);
        setLeftWidth(DEFAULT_PADDING);
        setRightWidth(DEFAULT_PADDING);
        setTopHeight(5);
        setBottomHeight(5);
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        // The batch and the ShapeRenderer may not draw at the same time, so the batch is ended
        // here and begun again at the end.
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        sr.setProjectionMatrix(batch.getProjectionMatrix());

        tmpColor.set(borderColor).mul(alpha);
        sr.begin(ShapeRenderer.ShapeType.Filled);
        sr.setColor(tmpColor);
        sr.rect(x, y, width, height);
        sr.end();

        tmpColor.set(backgroundColor).mul(alpha);
        sr.begin(ShapeRenderer.ShapeType.Filled);
        sr.setColor(tmpColor);
        // For bounds 100 by 40 the inner rectangle is 94 by 34 and starts 3 units in, which leaves
        // a 3-unit border.
        sr.rect(x + STROKE_WIDTH, y + STROKE_WIDTH, width - STROKE_WIDTH * 2, height - STROKE_WIDTH * 2);
        sr.end();

        batch.begin();
    }

    /**
     * Returns the live object, so tweening it changes later draws.
     */
    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public Color getAlpha() {
        return alpha;
    }

    /**
     * Frees the renderer's mesh and shader; the drawable is not drawn after this.
     */
    @Override
    public void dispose() {
        sr.dispose();
    }
}
