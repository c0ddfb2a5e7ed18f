/*
 * Underlines the text inside a u tag by adding an UnderlineSpan to the configuration when the tag
 * opens.
 */
package com.galrora.markupparser.markups;

import android.text.style.UnderlineSpan;

import com.galrora.markupparser.Markup;

import java.util.Map;

public class MarkupUnderline extends Markup {

    public static final String TAG = "u";

    public static final String STYLE_KEY = UnderlineSpan.class.getSimpleName();

    public static MarkupUnderline underlineMarkup() {
        return new MarkupUnderline();
    }

// MARK - Underline, public interface

    protected MarkupUnderline() {
        super(TAG);
    }

    // MARK - Markup API
    @Override
    public void openingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context,
                                   Map<String, String> attributes) {
        super.openingMarkupFound(markupStyleDescription, configuration, context, attributes);
        // If an enclosing u tag has already stored a span under this key, that span is kept.
        // Nested underline tags therefore leave one span in the configuration instead of a fresh
        // one.
        if( configuration.get(STYLE_KEY) == null ) {
            configuration.put(STYLE_KEY, new UnderlineSpan());
        }
    }
}
