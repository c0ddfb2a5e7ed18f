/*
 * Lets a caller define a markup's behaviour by passing in a Block object instead of writing a
 * Markup subclass. MarkupBlock forwards each of the five hooks (opening, prefix, content, suffix,
 * closing) to its Block with the same arguments and returns whatever the Block returns. Block's
 * defaults change nothing: the prefix and suffix are empty, the content comes back as is, and
 * opening and closing do nothing. A Block subclass therefore overrides only the hooks it needs.
 */
package com.galrora.markupparser.markups;

import com.galrora.markupparser.Markup;

import java.util.Map;

public class MarkupBlock extends Markup {

    //   MARK - Markup Block, public interface
    private Block block;

    /**
     * Each call builds a new MarkupBlock, but the Block passed in is stored as given, so one Block
     * object can back several tags.
     */
    public static MarkupBlock blockMarkup(String tag, Block block) {
        return new MarkupBlock(tag, block);
    }

    protected MarkupBlock(String tag, Block block) {
        super(tag);
        this.block = block;
    }

    // MARK - Markup API

    @Override
    public void openingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context, Map<String, String> attributes) {
        block.openingMarkupFound(markupStyleDescription, configuration, context, attributes);
    }

    @Override
    public String prefixStringForContext(Map<String, Object> context, Map<String, String> attributes) {
        return block.prefixStringForContext(context, attributes);
    }

    @Override
    public String updatedContentString(String contentString, Map<String, Object> context, Map<String, String> attributes) {
        return block.updatedContentString(contentString, context, attributes);
    }

    @Override
    public String suffixStringForContext(Map<String, Object> context, Map<String, String> attributes) {
        return block.suffixStringForContext(context, attributes);
    }

    @Override
    public void closingMarkupFound(String markupStyleDescription, Map<String, Object> configuration,
                                   Map<String, Object> context, Map<String, String> attributes) {
        block.closingMarkupFound(markupStyleDescription, configuration, context, attributes);
    }

    /**
     * Base behaviour for a block markup. For example, a subclass whose updatedContentString
     * returns contentString.toUpperCase() would upper-case the text of its tag and change nothing
     * else.
     */
    public static class Block {

        public void openingMarkupFound(String markupStyleDescription, Map<String, Object> configuration,
                                       Map<String, Object> context, Map<String, String> attributes) {
        }

        public String prefixStringForContext(Map<String, Object> context, Map<String, String> attributes) {
            return "";
        }

        public String updatedContentString(String contentString, Map<String, Object> context, Map<String, String> attributes) {
            // Returning the input leaves the tagged text unchanged whenever a Block does not
            // override this hook.
            return contentString;
        }

        public String suffixStringForContext(Map<String, Object> context, Map<String, String> attributes) {
            return "";
        }

        public void closingMarkupFound(String markupStyleDescription, Map<String, Object> configuration,
                                       Map<String, Object> context, Map<String, String> attribute) {
        }

    }

}
