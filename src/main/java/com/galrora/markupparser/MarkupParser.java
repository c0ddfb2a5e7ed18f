package com.galrora.markupparser;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ParagraphStyle;

import com.galrora.markupparser.markups.MarkupAlignment;
import com.galrora.markupparser.markups.MarkupBold;
import com.galrora.markupparser.markups.MarkupColor;
import com.galrora.markupparser.markups.MarkupItalic;
import com.galrora.markupparser.markups.MarkupLineBreak;
import com.galrora.markupparser.markups.MarkupList;
import com.galrora.markupparser.markups.MarkupNamedColor;
import com.galrora.markupparser.markups.MarkupParagraph;
import com.galrora.markupparser.markups.MarkupStrikethrought;
import com.galrora.markupparser.markups.MarkupUnderline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns marked-up text into a SpannableStringBuilder.
 * <p>
 * Syntax: {@code <tag attribute="value">text</tag>}, {@code </>} closes the last opened tag,
 * {@code <tag/>} is an element without content (e.g. {@code <br/>}). A closing tag also closes the
 * tags opened inside it and left open; tags still open at the end are closed there; a closing tag
 * with no matching opening tag is dropped. A tag no markup is registered for is dropped and its
 * text kept, styled as the enclosing text. Text such as "a < b" that does not form a tag is kept.
 * <p>
 * Each piece of text gets the spans of its element's configuration: the default configuration as
 * changed by the markups of the enclosing elements (see Markup).
 */
public class MarkupParser {

    /**
     * Called on the whole input before it is parsed.
     */
    public interface Block {
        String preParsingProcess(String inputString);
    }

    private static final Pattern TAG_PATTERN = Pattern.compile(
            "<(/?)([A-Za-z][^\\s/<>]*)?((?:\\s+[^\\s=/<>]+(?:\\s*=\\s*(?:\"[^\"]*\"|'[^']*'|[^\\s\"'<>/]+))?)*)\\s*(/?)>");
    private static final Pattern ATTRIBUTE_PATTERN = Pattern.compile(
            "([^\\s=/<>]+)(?:\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'<>/]+)))?");

    private static final String FOREGROUND_COLOR_KEY = ForegroundColorSpan.class.getSimpleName();

    private final Map<String, Markup> markups = new LinkedHashMap<>();
    private final Map<String, Object> defaultConfiguration = new HashMap<>();
    private int lineSpacing;
    private Block hookBlock;

    /**
     * A parser knowing the bundled markups: b, i, u, strike, color, p, br, ul/ol/li,
     * center/left/right and the colour-name tags (red, blue, ...).
     */
    public static MarkupParser defaultMarkupParser() {
        MarkupParser parser = new MarkupParser();
        parser.addMarkups(Arrays.<Markup>asList(
                MarkupBold.boldMarkup(),
                MarkupItalic.italicMarkup(),
                MarkupUnderline.underlineMarkup(),
                MarkupStrikethrought.strikethroughtMarkup(),
                MarkupColor.colorMarkup(),
                MarkupParagraph.paragraphMarkup(),
                MarkupLineBreak.lineBreakMarkup()));
        parser.addMarkups(MarkupList.allMarkups());
        parser.addMarkups(MarkupAlignment.allMarkups());
        parser.addMarkups(Arrays.<Markup>asList(
                MarkupNamedColor.namedColorMarkup(Color.BLACK, "black"),
                MarkupNamedColor.namedColorMarkup(Color.DKGRAY, "darkgray"),
                MarkupNamedColor.namedColorMarkup(Color.GRAY, "gray"),
                MarkupNamedColor.namedColorMarkup(Color.LTGRAY, "lightgray"),
                MarkupNamedColor.namedColorMarkup(Color.WHITE, "white"),
                MarkupNamedColor.namedColorMarkup(Color.RED, "red"),
                MarkupNamedColor.namedColorMarkup(Color.GREEN, "green"),
                MarkupNamedColor.namedColorMarkup(Color.BLUE, "blue"),
                MarkupNamedColor.namedColorMarkup(Color.YELLOW, "yellow"),
                MarkupNamedColor.namedColorMarkup(Color.CYAN, "cyan"),
                MarkupNamedColor.namedColorMarkup(Color.MAGENTA, "magenta")));
        return parser;
    }

    /**
     * The configuration of text outside any tag, to fill with spans keyed by their simple class
     * name. The foreground colour may also be given as a colour value.
     */
    public Map<String, Object> getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * A markup replaces any markup added before for the same tag.
     */
    public void addMarkups(List<Markup> markupsToAdd) {
        for (Markup markup : markupsToAdd) {
            markup.setParser(this);
            markups.put(markup.tag, markup);
        }
    }

    /**
     * Extra line spacing for the text views showing this parser's text; the parser does not use it.
     */
    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setHookBlock(Block hookBlock) {
        this.hookBlock = hookBlock;
    }

    /**
     * Null is parsed as "".
     */
    public SpannableStringBuilder spannableString(String inputString) {
        String string = inputString == null ? "" : inputString;
        if (hookBlock != null) {
            string = hookBlock.preParsingProcess(string);
        }
        return new Parsing().parse(string);
    }

    /**
     * An open element: its markup (null for the root and for unknown tags) and configuration.
     */
    private static class Element {
        final String name;
        final Markup markup;
        final Map<String, Object> configuration;
        final Map<String, String> attributes;
        boolean hasContent;

        Element(String name, Markup markup, Map<String, Object> configuration, Map<String, String> attributes) {
            this.name = name;
            this.markup = markup;
            this.configuration = configuration;
            this.attributes = attributes;
        }
    }

    /**
     * Where a span object is attached in the result.
     */
    private static class Attachment {
        final Object span;
        final int start;
        int end;

        Attachment(Object span, int start) {
            this.span = span;
            this.start = start;
        }
    }

    /**
     * The state of one spannableString call.
     */
    private class Parsing {
        private final SpannableStringBuilder result = new SpannableStringBuilder();
        private final Map<String, Object> context = new HashMap<>();
        private final List<Element> stack = new ArrayList<>();
        private final Map<Object, Attachment> attachments = new IdentityHashMap<>();

        SpannableStringBuilder parse(String string) {
            Map<String, Object> rootConfiguration = new HashMap<>(defaultConfiguration);
            Object color = rootConfiguration.get(FOREGROUND_COLOR_KEY);
            if (color instanceof Integer) {
                rootConfiguration.put(FOREGROUND_COLOR_KEY, new ForegroundColorSpan((Integer) color));
            }
            stack.add(new Element(null, null, rootConfiguration, new HashMap<String, String>()));

            Matcher matcher = TAG_PATTERN.matcher(string);
            int position = 0;
            while (matcher.find()) {
                boolean closing = !matcher.group(1).isEmpty();
                String name = matcher.group(2);
                if (name == null && !closing) {
                    // "<>" is no tag
                    continue;
                }
                text(string.substring(position, matcher.start()));
                position = matcher.end();

                if (closing) {
                    close(name);
                } else {
                    open(name, attributes(matcher.group(3)));
                    if (!matcher.group(4).isEmpty()) {
                        closeTop();
                    }
                }
            }
            text(string.substring(position));
            while (stack.size() > 1) {
                closeTop();
            }
            return result;
        }

        private Map<String, String> attributes(String attributesString) {
            Map<String, String> attributes = new HashMap<>();
            Matcher matcher = ATTRIBUTE_PATTERN.matcher(attributesString);
            while (matcher.find()) {
                String value = matcher.group(2) != null ? matcher.group(2)
                        : matcher.group(3) != null ? matcher.group(3) : matcher.group(4);
                attributes.put(matcher.group(1), value);
            }
            return attributes;
        }

        private Element top() {
            return stack.get(stack.size() - 1);
        }

        private void text(String text) {
            if (text.isEmpty()) {
                return;
            }
            Element element = top();
            element.hasContent = true;
            if (element.markup != null) {
                text = element.markup.updatedContentString(text, context, element.attributes);
            }
            append(text, element.configuration);
        }

        private void open(String name, Map<String, String> attributes) {
            Markup markup = markups.get(name);
            Map<String, Object> configuration = new HashMap<>(top().configuration);
            Element element = new Element(name, markup, configuration, attributes);
            if (markup != null) {
                markup.openingMarkupFound(name, configuration, context, attributes);
                append(markup.prefixStringForContext(context, attributes), configuration);
            }
            stack.add(element);
        }

        /**
         * Closes the innermost open element named name (the last opened one for a null name) and
         * the elements opened inside it.
         */
        private void close(String name) {
            int index = stack.size() - 1;
            if (name != null) {
                while (index > 0 && !name.equals(stack.get(index).name)) {
                    index--;
                }
            }
            if (index == 0) {
                return;
            }
            while (stack.size() > index) {
                closeTop();
            }
        }

        private void closeTop() {
            Element element = stack.remove(stack.size() - 1);
            Markup markup = element.markup;
            if (markup != null) {
                if (!element.hasContent) {
                    append(markup.updatedContentString("", context, element.attributes), element.configuration);
                }
                append(markup.suffixStringForContext(context, element.attributes), element.configuration);
                markup.closingMarkupFound(element.name, element.configuration, context, element.attributes);
            }
        }

        private void append(String text, Map<String, Object> configuration) {
            if (text == null || text.isEmpty()) {
                return;
            }
            int start = result.length();
            result.append(text);
            int end = result.length();
            for (Object style : configuration.values()) {
                if (style instanceof CharacterStyle || style instanceof ParagraphStyle) {
                    attach(style, start, end);
                }
            }
        }

        /**
         * A span object covers a single range of a Spanned: a span on the text just before is
         * stretched; one applied again after a gap (an inner element replaced it) is stretched over
         * the gap when it is a paragraph style, else a copy drawing the same way is attached.
         */
        private void attach(Object style, int start, int end) {
            Attachment attachment = attachments.get(style);
            if (attachment == null) {
                attachment = new Attachment(style, start);
                attachments.put(style, attachment);
            } else if (attachment.end != start && !(style instanceof ParagraphStyle)) {
                attachment = new Attachment(CharacterStyle.wrap((CharacterStyle) style), start);
                attachments.put(style, attachment);
            }
            attachment.end = end;
            result.setSpan(attachment.span, attachment.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
