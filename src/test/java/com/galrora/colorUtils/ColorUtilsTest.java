/*
 * Checks the three ColorUtils lookups on the same strings: for an unparseable string,
 * representedColor gives null, representedColorWithDefault the given default and
 * representedColorProtected transparent.
 */
package com.galrora.colorUtils;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {

    @Test
    public void goodColourStrings() {
        assertEquals(Integer.valueOf(0xFFFF0000), ColorUtils.representedColor("#FF0000"));
        // Eight hex digits are read alpha first: alpha 80, red 00, green FF, blue 00, and
        // lowercase digits are accepted.
        assertEquals(Integer.valueOf(0x8000FF00), ColorUtils.representedColor("#8000ff00"));
        assertEquals(Integer.valueOf(Color.LTGRAY), ColorUtils.representedColor("lightgrey"));
        assertEquals(Integer.valueOf(Color.BLUE), ColorUtils.representedColor(" #0000FF "));
        assertEquals(0xFF123456, ColorUtils.representedColorWithDefault("#123456", Color.WHITE));
        assertEquals(0xFF123456, ColorUtils.representedColorProtected("#123456"));
    }

    @Test
    public void badColourStrings() {
        // Covers null, empty, blank, too short, non-hex, no hash sign and an unknown name; each
        // assertion's message is the failing input.
        for (String bad : new String[] {null, "", "  ", "#12", "#GGGGGG", "123456", "notacolour"}) {
            assertNull(bad, ColorUtils.representedColor(bad));
            assertEquals(bad, Color.WHITE, ColorUtils.representedColorWithDefault(bad, Color.WHITE));
            assertEquals(bad, Color.TRANSPARENT, ColorUtils.representedColorProtected(bad));
        }
    }
}
