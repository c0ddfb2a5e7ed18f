/*
 * Builds the visible prefix for an li tag from the list configuration pushed by the enclosing
 * MarkupList, and ends each item with a newline. Opening an item increments the position stored in
 * that list's map. The prefix then combines one tab per nesting level with either a bullet or a
 * depth-and-position number. An li must sit inside an ol or ul, because both hooks read the list
 * map directly.
 */
package com.galrora.markupparser.markups;

import android.text.style.LeadingMarginSpan;

import com.galrora.markupparser.Markup;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MarkupListItem extends Markup {

    public static final String TAG = "li";
    public static final String STYLE_KEY = LeadingMarginSpan.Standard.class.getSimpleName();

    /**
     * List of bullets perfect for unordered lists, can be configured at will
     */
    static List<String> bullets = Arrays.asList("\u2022", "\u25e6");

    public static MarkupListItem listItemMarkup() {
        return new MarkupListItem();
    }

    // MARK - List Item Markup, public interface
    private MarkupListItem() {
        super(TAG);
    }

    /**
     * Bullets cycle with depth. With two entries, levels 0, 2 and 4 get the first bullet and
     * levels 1 and 3 get the second.
     */
    public String bulletForIndentation(int indentation) {
        return bullets.get(indentation % bullets.size());
    }

    /**
     * Only the depth is used here; position and both maps are ignored. For example, depth 1 gives
     * one tab, the second bullet and a space.
     */
    public String unorderedListItemPrefixForIndentation(int indentation, int position,
                                                        Map<String, Object> listContext,
                                                        Map<String, Object> context) {
        String indentationPrefix = listItemIndentation(indentation);
        String bullet = bulletForIndentation(indentation);
        return indentationPrefix + bullet + " ";
    }

    /**
     * Returns a prefix for the given ordered list item, made of the indentation level plus one,
     * a dot and the item position.
     */
    public String orderedListItemPrefixForIndentation(int indentation, int position,
                                                      Map<String, Object> listContext,
                                                      Map<String, Object> context) {
        String indentationPrefix = listItemIndentation(indentation);
        // For example, depth 1 and position 3 give a tab followed by 2.3 and a space, so the
        // number shows the level rather than a parent item's number.
        String bullet = "" + (indentation + 1) + "." + position;
        return indentationPrefix + bullet + " ";
    }

    // MARK - Markup API

    @Override
    public void openingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context,
                                   Map<String, String> attributes) {
        super.openingMarkupFound(markupStyleDescription, configuration, context, attributes);

        Map<String, Object> listContext =
                (Map<String, Object>) currentContextConfiguration(MarkupList.CONFIGURATIONS_KEY, context);
        // The position counts the items opened so far in this list: the first item stores 1, the
        // second stores 2.
        Integer position = (Integer) listContext.get(MarkupList.POSITION_KEY);
        if (position == null) {
            position = Integer.valueOf(0);
        }
        // Writing into this list's own map keeps the counts separate per list, so a nested list
        // does not advance its parent's count.
        listContext.put(MarkupList.POSITION_KEY, Integer.valueOf(position + 1));
    }

    @Override
    public String prefixStringForContext(Map<String, Object> context, Map<String, String> attributes) {
        Map<String, Object> listConfiguration =
                (Map<String, Object>) currentContextConfiguration(MarkupList.CONFIGURATIONS_KEY, context);

        // These defaults only apply to a map that lacks the entry. A map pushed by MarkupList
        // always has ordered and indentation set.
        Integer indentation = (Integer) listConfiguration.get(MarkupList.INDENTATION_KEY);
        if (indentation == null) {
            indentation = 0;
        }

        Integer position = (Integer) listConfiguration.get(MarkupList.POSITION_KEY);
        if (position == null) {
            position = 0;
        }

        Boolean ordered = (Boolean) listConfiguration.get(MarkupList.ORDERED_KEY);
        if (ordered == null) {
            ordered = false;
        }

        String prefix;
        if (ordered) {
            prefix = orderedListItemPrefixForIndentation(
                    indentation.intValue(),
                    position.intValue(),
                    listConfiguration,
                    context);
        } else {
            prefix = unorderedListItemPrefixForIndentation(
                    indentation.intValue(),
                    position.intValue(),
                    listConfiguration,
                    context);
        }
        return prefix;
    }

    @Override
    public String suffixStringForContext(Map<String, Object> context, Map<String, String> attributes) {
        // The newline ends the item's line, so the next item's prefix starts on a fresh line.
        return "\n";
    }

    /**
     * Produces one tab per level, and an empty string for level 0 or below.
     */
    protected String listItemIndentation(int indentationLevel) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < indentationLevel; i++) {
            stringBuilder.append("\t");
        }
        return stringBuilder.toString();
    }
}
