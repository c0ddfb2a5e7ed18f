package com.galrora.markupparser;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the shared parser and the parsers registered under a name.
 */
public class MarkupParserManager {

    private static MarkupParser sharedParser;
    private static final Map<String, MarkupParser> registeredParsers = new HashMap<>();

    /**
     * A default parser, made on first use; changes made to it are seen by every caller.
     */
    public static synchronized MarkupParser sharedParser() {
        if (sharedParser == null) {
            sharedParser = MarkupParser.defaultMarkupParser();
        }
        return sharedParser;
    }

    /**
     * The parser registered under key, or null.
     */
    public static synchronized MarkupParser registeredMarkupParser(String key) {
        return registeredParsers.get(key);
    }

    /**
     * Replaces any parser registered under the same key.
     */
    public static synchronized void registerMarkupParser(String key, MarkupParser parser) {
        registeredParsers.put(key, parser);
    }
}
