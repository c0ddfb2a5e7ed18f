/*
 * Ends a p tag's text with two newlines, which leaves an empty line before the following content.
 * Only the suffix is overridden.
 */
package com.galrora.markupparser.markups;

import com.galrora.markupparser.Markup;

import java.util.Map;

public class MarkupParagraph extends Markup {

    public static final String TAG = "p";

    public static MarkupParagraph paragraphMarkup() {
        return new MarkupParagraph();
    }

// MARK - Paragraph Markup, public interface

    private MarkupParagraph() {
        super(TAG);
    }

  // MARK - Markup API

    @Override
    public String suffixStringForContext(Map<String, Object> context, Map<String, String> attributes) {
        return "\n\n";
    }

}
