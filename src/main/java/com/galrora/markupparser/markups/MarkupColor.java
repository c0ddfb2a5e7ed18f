/*
 * Sets the foreground color from the value attribute of a color tag. The attribute is parsed by
 * ColorUtils.representedColor and stored as a ForegroundColorSpan in the configuration.
 */
package com.galrora.markupparser.markups;

import android.text.style.ForegroundColorSpan;

import com.galrora.colorUtils.ColorUtils;
import com.galrora.markupparser.Markup;

import java.util.Map;

public class MarkupColor extends Markup {

    public static final String TAG = "color";
    public static final String value_ATT = "value";

    public static final String STYLE_KEY = ForegroundColorSpan.class.getSimpleName();

    public static MarkupColor colorMarkup() {
        return new MarkupColor();
    }

    protected MarkupColor() {
        super(TAG);
    }

    // MARK - Markup API

    @Override
    public void openingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context,
                                   Map<String, String> attributes) {
        super.openingMarkupFound(markupStyleDescription, configuration, context, attributes);
        // When the tag has no value attribute, attributes.get passes null here, and whatever
        // representedColor returns for that decides whether a span is set.
        Integer color = ColorUtils.representedColor(attributes.get(value_ATT));
        // If representedColor gives null, the configuration is left untouched, so the color
        // inherited from an enclosing tag stays in effect.
        if( color != null ) {
            configuration.put(STYLE_KEY, new ForegroundColorSpan(color));
        }
    }
}
