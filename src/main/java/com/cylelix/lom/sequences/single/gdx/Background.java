/*
 * Image actor that shows one texture region scaled with Scaling.fill, keeping its aspect ratio
 * while covering the whole actor, cropping any overflow, and centred.
 */
package com.cylelix.lom.sequences.single.gdx;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class Background extends Image {
    public Background(TextureRegion bg) {
        super(new TextureRegionDrawable(bg), Scaling.fill, Align.center);
    }
}
