/*
 * Label style whose font colour and rounded background come from three configuration colour keys.
 * Each ARGB int is unpacked into a new Color, so every style owns colour objects that tweens can
 * change without affecting other words.
 */
package com.cylelix.lom.sequences.single.wordspicker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.cylelix.lom.sequences.single.gdx.RectangleDrawable;
import com.cylelix.lom.sequences.single.gdx.RoundedRectangleDrawable;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

public class WordStyle extends Label.LabelStyle {
    public WordStyle(BitmapFont font, String textColorKey, String backgroundColorKey, String borderColorKey, float cornerRadius) {
        this.font = font;

        Color text = new Color();
        Color backgroundColor = new Color();
        Color borderColor = new Color();

        // colorForKey supplies a packed ARGB8888 int, which argb8888ToColor unpacks into the given
        // Color.
        Color.argb8888ToColor(text, ConfigurationManager.sharedInstance().colorForKey(textColorKey));
        Color.argb8888ToColor(backgroundColor, ConfigurationManager.sharedInstance().colorForKey(backgroundColorKey));
        Color.argb8888ToColor(borderColor, ConfigurationManager.sharedInstance().colorForKey(borderColorKey));

        fontColor = text;

        background = new RoundedRectangleDrawable(borderColor, backgroundColor, cornerRadius);
    }

    public RectangleDrawable getBackground() {
        return (RectangleDrawable) background;
    }
}
