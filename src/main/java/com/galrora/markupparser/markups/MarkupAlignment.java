/*
 * Turns an alignment tag into an AlignmentSpan that is written into the configuration map when the
 * tag opens. Each instance holds one Layout.Alignment, which its factory method pairs with a tag
 * name. allMarkups gathers the center, left and right instances so they can be registered
 * together.
 */
package com.galrora.markupparser.markups;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.galrora.markupparser.Markup;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MarkupAlignment extends Markup {

    public static final String left_TAG = "left";
    public static final String right_TAG = "right";
    public static final String center_TAG = "center";
    public static final String natural_TAG = "natural";
    public static final String justified_TAG = "justified";

    /**
     * Key under which the span is stored. It is the span class's simple name, so any other code
     * that writes an AlignmentSpan under that name shares this slot.
     */
    public static final String STYLE_KEY = AlignmentSpan.class.getSimpleName();
    private Layout.Alignment alignment;

    public static List<Markup> allMarkups() {
        return Arrays.asList(centerMarkup(), leftMarkup(), rightMarkup());
    }

    // MARK - Private API

    private static MarkupAlignment alignmentMarkup(String tag, Layout.Alignment alignment) {
        return new MarkupAlignment(tag, alignment);
    }

    private MarkupAlignment(String tag, Layout.Alignment alignment) {
        super(tag);
        this.alignment = alignment;
    }

    // MARK - Public API

    public static MarkupAlignment centerMarkup() {
        return alignmentMarkup(center_TAG, Layout.Alignment.ALIGN_CENTER);
    }

    public static MarkupAlignment leftMarkup() {
        // Left is mapped to ALIGN_NORMAL and right to ALIGN_OPPOSITE; keep both in step if either
        // mapping changes.
        return alignmentMarkup(left_TAG, Layout.Alignment.ALIGN_NORMAL);
    }

    public static MarkupAlignment rightMarkup() {
        return alignmentMarkup(right_TAG, Layout.Alignment.ALIGN_OPPOSITE);
    }
    // MARK - Markup API

    @Override
    public void openingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context,
                                   Map<String, String> attributes) {
        // This replaces any alignment set by an enclosing tag, so the innermost alignment tag wins
        // for its text.
        configuration.put(STYLE_KEY, new AlignmentSpan.Standard(this.alignment));
    }

}
