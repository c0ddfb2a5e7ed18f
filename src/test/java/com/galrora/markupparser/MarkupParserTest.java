/*
 * Checks how MarkupParser turns tagged text into a SpannableStringBuilder: the tags are removed
 * from the text, and colour, bold, alignment, list and line-break tags become spans or characters.
 * Each test uses the default parser, whose default typeface span is a known instance, so the tests
 * can check which span styles each character. Bold needs TypefacesManager to map the family
 * "regular" to a bold face, which setUp registers before parsing.
 */
package com.galrora.markupparser;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;

import com.cylelix.lom.utils.typefaces.CustomTypefaceSpan;
import com.cylelix.lom.utils.typefaces.TypefacesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarkupParserTest {

    private MarkupParser parser;
    private CustomTypefaceSpan regular;

    @Before
    public void setUp() {
        // MarkupBold looks up the bold face of the enclosing family in TypefacesManager.
        TypefacesManager.initTypefacesManager(RuntimeEnvironment.getApplication());
        // The family name "regular" is mapped to its bold face under BOLD_KEY, and an empty file
        // list goes with it, so only this trait is supplied.
        Map<String, Map<String, String>> traits = new HashMap<>();
        traits.put("regular", Collections.singletonMap(TypefacesManager.BOLD_KEY, "regular-bold"));
        Map<String, Object> typefaces = new HashMap<>();
        typefaces.put(TypefacesManager.FILES_KEY, new ArrayList<Map<String, String>>());
        typefaces.put(TypefacesManager.TRAITS_KEY, traits);
        TypefacesManager.sharedInstance().registerTypefaces(typefaces);

        parser = MarkupParser.defaultMarkupParser();
        regular = new CustomTypefaceSpan(Typeface.DEFAULT, "regular");
        // The key is the simple class name of CustomTypefaceSpan; later assertions compare against
        // this exact instance with assertSame.
        parser.getDefaultConfiguration().put(CustomTypefaceSpan.class.getSimpleName(), regular);
    }

    /**
     * The underlying spans that style the character at index (wrapped copies unwrapped).
     */
    private static List<Object> stylesAt(SpannableStringBuilder text, int index, Class<?> type) {
        List<Object> styles = new ArrayList<>();
        // Asking for the range [index, index + 1) returns the spans on that one character;
        // getUnderlying gives a plain span itself and the inner style of a wrapper, so the type
        // test sees the real style.
        for (CharacterStyle span : text.getSpans(index, index + 1, CharacterStyle.class)) {
            if (type.isInstance(span.getUnderlying())) {
                styles.add(span.getUnderlying());
            }
        }
        return styles;
    }

    @Test
    public void colourAroundBold() {
        // With the tags removed, x a b c y sit at indices 0 to 4: red should cover 1 to 4 (end
        // exclusive) and bold only index 2 to 3.
        SpannableStringBuilder text = parser.spannableString("x<color value=\"#FF0000\">a<b>b</b>c</color>y");

        assertEquals("xabcy", text.toString());

        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals(Color.RED, colours[0].getForegroundColor());
        assertEquals(1, text.getSpanStart(colours[0]));
        assertEquals(4, text.getSpanEnd(colours[0]));

        CustomTypefaceSpan[] boldSpans = text.getSpans(2, 3, CustomTypefaceSpan.class);
        assertEquals(1, boldSpans.length);
        CustomTypefaceSpan bold = boldSpans[0];
        // Bold is a fresh CustomTypefaceSpan, not the configured default, yet it keeps the
        // enclosing family name.
        assertNotSame(regular, bold);
        assertEquals("regular", bold.getTypefaceName());
        assertEquals(2, text.getSpanStart(bold));
        assertEquals(3, text.getSpanEnd(bold));

        // Around the bold text the default typeface applies again, and only it.
        for (int index : new int[] {0, 1, 3, 4}) {
            List<Object> typefaces = stylesAt(text, index, MetricAffectingSpan.class);
            assertEquals("index " + index, 1, typefaces.size());
            assertSame("index " + index, regular, typefaces.get(0));
        }
    }

    @Test
    public void innerColourWins() {
        // b at index 1 must carry blue alone, not blue on top of red, while a and c on either side
        // keep red.
        SpannableStringBuilder text = parser.spannableString("<color value=\"red\">a<color value=\"blue\">b</color>c</color>");

        assertEquals("abc", text.toString());
        int[] expected = {Color.RED, Color.BLUE, Color.RED};
        for (int index = 0; index < expected.length; index++) {
            List<Object> colours = stylesAt(text, index, ForegroundColorSpan.class);
            assertEquals(1, colours.size());
            assertEquals(expected[index], ((ForegroundColorSpan) colours.get(0)).getForegroundColor());
        }
    }

    @Test
    public void lists() {
        // Whitespace between the list tags is dropped; each item becomes the bullet U+2022, a
        // space, its text and a newline.
        assertEquals("\u2022 one\n\u2022 two\n",
                parser.spannableString("<ul>\n  <li>one</li>\n  <li>two</li>\n</ul>").toString());
        // A nested list indents its item with a tab and uses the white bullet U+25E6; after it,
        // the outer list goes on with U+2022.
        assertEquals("\u2022 a\n\t\u25e6 b\n\u2022 c\n",
                parser.spannableString("<ul><li>a</li><ul><li>b</li></ul><li>c</li></ul>").toString());
    }

    @Test
    public void lineBreaks() {
        assertEquals("a\nb", parser.spannableString("a<br/>b").toString());
        // A closed paragraph leaves two newlines before the text that follows it.
        assertEquals("first\n\nsecond", parser.spannableString("<p>first</p>second").toString());
        // Inside a list item a line separator is used; after the list a newline again.
        assertEquals("\u2022 a\u2028b\nc\nd",
                parser.spannableString("<ul><li>a<br/>b</li></ul>c<br/>d").toString());
    }

    @Test
    public void unknownTagIsDroppedAndItsTextKept() {
        // The unknown foo tag with its attribute, the empty closing tag and the stray closing bar
        // tag vanish, while the < in 1 < 2, which opens no tag, stays as text.
        SpannableStringBuilder text = parser.spannableString("<color value=\"red\">a<foo size=\"2\">b</>c</color></bar> 1 < 2");

        assertEquals("abc 1 < 2", text.toString());
        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        // Red still spans a, b and c, 0 to 3, so the unknown tag neither split nor ended the
        // colour span.
        assertEquals(0, text.getSpanStart(colours[0]));
        assertEquals(3, text.getSpanEnd(colours[0]));
    }

    @Test
    public void badColourLeavesTheEnclosingColour() {
        // Green becomes the default colour, so the untagged a is green as well.
        parser.getDefaultConfiguration().put(ForegroundColorSpan.class.getSimpleName(), Color.GREEN);
        SpannableStringBuilder text = parser.spannableString("a<color value=\"nope\">b</color>");

        assertEquals("ab", text.toString());
        List<Object> colours = stylesAt(text, 1, ForegroundColorSpan.class);
        assertEquals(1, colours.size());
        assertEquals(Color.GREEN, ((ForegroundColorSpan) colours.get(0)).getForegroundColor());
        // b holds the very span that a holds: the unparseable value nope adds no colour span, and
        // the outer green one runs on.
        assertTrue(stylesAt(text, 0, ForegroundColorSpan.class).contains(colours.get(0)));
    }

    @Test
    public void leftAndRightTagsAlignTheirText() {
        SpannableStringBuilder text = parser.spannableString("<left>a</left><right>b</right>");

        assertEquals("ab", text.toString());
        // left maps to ALIGN_NORMAL and right to ALIGN_OPPOSITE, and each alignment span covers
        // only its own character.
        assertEquals(Layout.Alignment.ALIGN_NORMAL, text.getSpans(0, 1, AlignmentSpan.class)[0].getAlignment());
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.getSpans(1, 2, AlignmentSpan.class)[0].getAlignment());
    }
}
