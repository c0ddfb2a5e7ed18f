/*
 * Replaces a br tag's content with a line break, choosing which kind from the context.
 */
package com.galrora.markupparser.markups;

import com.galrora.markupparser.Markup;

import java.util.Map;

public class MarkupLineBreak extends Markup {

    public static final String TAG = "br";

    public static final String NEW_LINE = "\n";
    public static final String LINE_SEPARATOR = "\u2028"; // unicode line separator

    public static MarkupLineBreak lineBreakMarkup() {
        return new MarkupLineBreak();
    }

    protected MarkupLineBreak() {
        super(TAG);
    }

    // MARK - Markup API

    @Override
    public String updatedContentString(String contentString, Map<String, Object> context, Map<String, String> attributes) {
        // A list configuration is present under this key only inside a list. In that case the
        // Unicode line separator breaks the line without adding a newline character, because list
        // items use a newline as their own terminating suffix.
        if( context.get(MarkupList.CONFIGURATIONS_KEY) != null ) {
            return LINE_SEPARATOR;
        }
        return NEW_LINE;
    }

}
