/*
 * Builds a label style for an answer word from the configured text, background and border colours,
 * with the background drawn as a bordered rectangle.
 */
package com.cylelix.lom.sequences.single.gapfill;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.cylelix.lom.sequences.single.gdx.RectangleDrawable;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

public class WordStyle extends Label.LabelStyle
{

    public WordStyle(
            BitmapFont font,
            String textColorKey,
            String backgroundColorKey,
            String borderColorKey
    )
    {
        this.font = font;
        // Each style gets fresh Color objects, so one label's colours can be changed in place
        // without touching another's.
        Color textColor = new Color();
        Color backgroundColor = new Color();
        Color borderColor = new Color();

        Color.argb8888ToColor(textColor, ConfigurationManager.sharedInstance().colorForKey(textColorKey));
        Color.argb8888ToColor(backgroundColor, ConfigurationManager.sharedInstance().colorForKey(backgroundColorKey));
        Color.argb8888ToColor(borderColor, ConfigurationManager.sharedInstance().colorForKey(borderColorKey));

        fontColor = textColor;
        background = new RectangleDrawable(borderColor, backgroundColor);
    }

    public RectangleDrawable getBackground()
    {
        // The cast holds as long as background is still the RectangleDrawable set in the
        // constructor.
        return (RectangleDrawable) background;
    }
}
