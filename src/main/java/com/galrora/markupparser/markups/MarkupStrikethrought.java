/*
 * Strikes through the text inside a strike tag by adding a StrikethroughSpan to the configuration
 * when the tag opens.
 */
package com.galrora.markupparser.markups;

import android.text.style.StrikethroughSpan;

import com.galrora.markupparser.Markup;

import java.util.Map;

public class MarkupStrikethrought extends Markup {

    public static final String TAG = "strike";

    public static final String STYLE_KEY = StrikethroughSpan.class.getSimpleName();

    public static MarkupStrikethrought strikethroughtMarkup() {
        return new MarkupStrikethrought();
    }

    // MARK - Markup API
    protected MarkupStrikethrought() {
        super(TAG);
    }

    @Override
    public void openingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context,
                                   Map<String, String> attributes) {
        super.openingMarkupFound(markupStyleDescription, configuration, context, attributes);
        // If an enclosing strike tag has already set a span under this key, that span is kept
        // rather than replaced. Nested strike tags therefore leave a single span in the
        // configuration.
        if( configuration.get(STYLE_KEY) == null ) {
            configuration.put(STYLE_KEY, new StrikethroughSpan());
        }
    }
}
