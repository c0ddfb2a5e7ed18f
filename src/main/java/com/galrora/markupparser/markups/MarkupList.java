/*
 * Handles ol and ul tags by keeping a per-list configuration in the parsing context; the tags emit
 * no text of their own. Opening a list pushes a new map under CONFIGURATIONS_KEY that records
 * whether the list is ordered and how deeply it is nested. MarkupListItem reads that map to build
 * its prefix and stores its running position in it. Closing the list pops the map, so the
 * enclosing list's map becomes current again.
 */
package com.galrora.markupparser.markups;

import com.galrora.markupparser.Markup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkupList extends Markup {

    public final static String ordered_TAG = "ol";
    public final static String unordered_TAG = "ul";

    /**
     * These keys name entries in the context and in each list's map. MarkupLineBreak also checks
     * CONFIGURATIONS_KEY to tell whether it is inside a list.
     */
    public final static String CONFIGURATIONS_KEY = "GONMarkupList.configurations";
    public final static String ORDERED_KEY = "GONMarkupList.ordered";
    public final static String INDENTATION_KEY = "GONMarkupList.indentation";
    public final static String POSITION_KEY = "GONMarkupList.position";

    private boolean ordered;

    public static List<Markup> allMarkups() {
        return Arrays.asList(listMarkup(),orderedListMarkup(),MarkupListItem.listItemMarkup());
    }

// MARK - List Markup, public interface

    public static MarkupList listMarkup() {
        return new MarkupList(unordered_TAG, false);
    }

    public static MarkupList orderedListMarkup() {
        return new MarkupList(ordered_TAG, true);
    }

    private MarkupList(String tag, boolean ordered) {
        super(tag);
        this.ordered = ordered;
    }

    // MARK - Markup API

    @Override
    public void openingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context,
                                   Map<String, String> attributes) {

        int indentationLevel = 0;
        Map<String, Object> currentConfiguration =
                (Map<String, Object>) currentContextConfiguration(CONFIGURATIONS_KEY, context);
        // Depth is one more than the enclosing list's depth. For example, a ul inside an ol that
        // is itself inside another list gets indentation 2.
        if(currentConfiguration != null ) { // we're already in a list context -> increase indentation
            indentationLevel = ((Integer)currentConfiguration.get(INDENTATION_KEY)) + 1;
        }

        // Each list gets a fresh map with no position entry, so item numbering restarts at every
        // nested list.
        Map<String, Object> listConfiguration = new HashMap<>();
        listConfiguration.put(ORDERED_KEY, this.ordered);
        listConfiguration.put(INDENTATION_KEY, Integer.valueOf(indentationLevel));

        pushConfiguration(listConfiguration, context, CONFIGURATIONS_KEY);
    }

    /**
     * For example, whitespace between li tags is dropped here; the item text reaches the output
     * through the li markup instead.
     */
    @Override
    public String updatedContentString(String contentString, Map<String, Object> context, Map<String, String> attributes) {
        return ""; // we not use content string, so we need to replace it :)
    }

    @Override
    public void closingMarkupFound(String markupStyleDescription, Map<String, Object> configuration,
                                   Map<String, Object> context, Map<String, String> attributes) {
        super.closingMarkupFound(markupStyleDescription, configuration, context, attributes);
        popContextConfiguration(CONFIGURATIONS_KEY, context);
    }
}
