package com.galrora.markupparser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handler of one tag. While parsing, for each element with this tag the parser calls, in order:
 * openingMarkupFound (on the element's own copy of the enclosing configuration), then appends
 * prefixStringForContext, then the element's content (each piece of text directly inside it goes
 * through updatedContentString; an element without such text gets updatedContentString("")), then
 * suffixStringForContext, then closingMarkupFound.
 * <p>
 * The configuration maps style keys (span simple class names) to the spans the element's text
 * gets. The context is shared by the whole parse; markups keep stacks in it under their own keys
 * (pushConfiguration, currentContextConfiguration, popContextConfiguration).
 * The defaults change nothing: no style, no prefix or suffix, content unchanged.
 */
public abstract class Markup {

    final String tag;
    private MarkupParser parser;

    protected Markup(String tag) {
        this.tag = tag;
    }

    public MarkupParser getParser() {
        return parser;
    }

    void setParser(MarkupParser parser) {
        this.parser = parser;
    }

    // MARK - Markup API

    public void openingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context,
                                   Map<String, String> attributes) {
    }

    public String prefixStringForContext(Map<String, Object> context, Map<String, String> attributes) {
        return "";
    }

    public String updatedContentString(String contentString, Map<String, Object> context, Map<String, String> attributes) {
        return contentString;
    }

    public String suffixStringForContext(Map<String, Object> context, Map<String, String> attributes) {
        return "";
    }

    public void closingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context,
                                   Map<String, String> attributes) {
    }

    // MARK - Context stacks

    /**
     * The top of the stack kept under key, or null when the stack is empty.
     */
    protected Object currentContextConfiguration(String key, Map<String, Object> context) {
        List<Object> stack = (List<Object>) context.get(key);
        return stack == null ? null : stack.get(stack.size() - 1);
    }

    protected void pushConfiguration(Map<String, Object> configuration, Map<String, Object> context, String key) {
        List<Object> stack = (List<Object>) context.get(key);
        if (stack == null) {
            stack = new ArrayList<>();
            context.put(key, stack);
        }
        stack.add(configuration);
    }

    /**
     * Removes the top of the stack kept under key. An emptied stack is removed from the context,
     * so context.get(key) is null outside any pushed scope.
     */
    protected void popContextConfiguration(String key, Map<String, Object> context) {
        List<Object> stack = (List<Object>) context.get(key);
        if (stack != null) {
            stack.remove(stack.size() - 1);
            if (stack.isEmpty()) {
                context.remove(key);
            }
        }
    }
}
