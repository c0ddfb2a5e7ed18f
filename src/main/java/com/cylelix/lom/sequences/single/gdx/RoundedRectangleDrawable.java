/*
 * Rounded variant of the bordered box. With its own ShapeRenderer it builds each filled shape from
 * four quarter-circle arcs at the corners, four edge strips and a centre rectangle. The border
 * colour is drawn first at full radius. The background colour follows, with its arcs and outer
 * strips shrunk by the stroke width, which leaves a 2-unit rim. Both colours are scaled by a
 * tweenable alpha Color, and the sprite batch is paused around the shape drawing.
 */
package com.cylelix.lom.sequences.single.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Disposable;

public class RoundedRectangleDrawable extends BaseDrawable implements Disposable {
    private static final float PADDING = 10;
    private static final float STROKE_WIDTH = 2;
    private final ShapeRenderer sr;
    private final Color borderColor;
    private final Color backgroundColor;
    /**
     * Expects bounds at least 2 * radius wide and high; smaller bounds give negative strip sizes.
     */
    private final float radius;
    private Color alpha;
    private static final Color tmpColor = new Color();

    public RoundedRectangleDrawable(Color borderColor, Color backgroundColor, float radius) {
        sr = new ShapeRenderer();
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        alpha = new Color(1, 1, 1, 1);
        this.radius = radius;
        setLeftWidth(PADDING);
        setRightWidth(PADDING);
        setTopHeight(5);
        setBottomHeight(5);
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        // The sprite batch is ended because it and the ShapeRenderer cannot draw at once; it is
        // resumed at the end.
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        sr.setProjectionMatrix(batch.getProjectionMatrix());

        tmpColor.set(borderColor).mul(alpha);
        sr.begin(ShapeRenderer.ShapeType.Filled);
        sr.setColor(tmpColor);

        // Arc centres sit one radius in from each corner. Start angles 270, 0, 90 and 180, each
        // with a 90-degree sweep, cover the bottom-right, top-right, top-left and bottom-left
        // corners.
        sr.arc(x + width - radius, radius + y, radius, 270, 90);
        sr.arc(x + width - radius, y + height - radius, radius, 0, 90);
        sr.arc(radius + x, y + height - radius, radius, 90, 90);
        sr.arc(radius + x, radius + y, radius, 180, 90);

        sr.rect(x, radius + y, radius, height - 2 * radius);
        sr.rect(x + width - radius, radius + y, radius, height - 2 * radius);

        sr.rect(radius + x, y + height - radius, width - 2 * radius, radius);
        sr.rect(radius + x, y, width - 2 * radius, radius);

        // With radius 10 and bounds 100 by 40, the centre rectangle is 80 by 20 at (x+10, y+10),
        // and the strips fill the 10-unit band around it.
        sr.rect(radius + x, radius + y, width - 2 * radius, height - 2 * radius);
        sr.end();

        tmpColor.set(backgroundColor).mul(alpha);
        sr.begin(ShapeRenderer.ShapeType.Filled);
        sr.setColor(tmpColor);

        // Radius minus the 2-unit stroke lets the border arc show as a rim at each corner.
        sr.arc(x + width - radius, radius + y, radius - STROKE_WIDTH, 270, 90);
        sr.arc(x + width - radius, y + height - radius, radius - STROKE_WIDTH, 0, 90);
        sr.arc(radius + x, y + height - radius, radius - STROKE_WIDTH, 90, 90);
        sr.arc(radius + x, radius + y, radius - STROKE_WIDTH, 180, 90);

        sr.rect(x + STROKE_WIDTH, radius + y, radius - STROKE_WIDTH, height - 2 * radius);
        // Starts at the border strip's x but is 2 units narrower, so the rim appears on the right
        // edge.
        sr.rect(x + width - radius, radius + y, radius - STROKE_WIDTH, height - 2 * radius);

        sr.rect(radius + x, y + height - radius, width - 2 * radius, radius - STROKE_WIDTH);
        sr.rect(radius + x, y + STROKE_WIDTH, width - 2 * radius, radius - STROKE_WIDTH);

        sr.rect(radius + x, radius + y, width - 2 * radius, height - 2 * radius);
        sr.end();

        batch.begin();
    }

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
