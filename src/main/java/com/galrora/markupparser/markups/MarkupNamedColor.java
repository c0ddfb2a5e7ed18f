/*
 * Ties a tag name to a fixed foreground color that is set at construction. When the tag opens, it
 * stores a ForegroundColorSpan for that color. If the color is null, it falls back to the parser's
 * default configuration. If there is no default there either, it removes the color entry so that
 * no inherited color span applies.
 */
package com.galrora.markupparser.markups;

import android.text.style.ForegroundColorSpan;

import com.galrora.markupparser.Markup;

import java.util.Map;

public class MarkupNamedColor extends Markup {

    public static final String STYLE_KEY = ForegroundColorSpan.class.getSimpleName();

    private Integer color;

    public static MarkupNamedColor namedColorMarkup(Integer color, String tag) {
        return new MarkupNamedColor(color, tag);
    }

    protected MarkupNamedColor(Integer color, String tag) {
        super(tag);
        this.color = color;
    }

    // MARK - Markup API

    @Override
    public void openingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context,
                                   Map<String, String> attributes) {
        super.openingMarkupFound(markupStyleDescription, configuration, context, attributes);
        if( this.color != null ) {
            configuration.put(STYLE_KEY, new ForegroundColorSpan(this.color));
        } else { // check if a default value for the ForegroundColorSpan exists :)
            Map<String, Object> defaultconfiguration = getParser().getDefaultConfiguration();
            // The default configuration holds a plain Integer under the span class name, while the
            // configuration holds a span object. That is why the value is cast here and a new span
            // is built below.
            Integer defaultColor = (Integer) defaultconfiguration.get(ForegroundColorSpan.class.getSimpleName());
            if( defaultColor != null ) {
                configuration.put(STYLE_KEY, new ForegroundColorSpan(defaultColor));
            } else {
                configuration.remove(STYLE_KEY);
            }
        }
    }

}
