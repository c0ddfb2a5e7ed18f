package com.galrora.colorUtils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours from strings: "#RRGGBB", "#AARRGGBB" or a colour name such as "red" or "lightgrey"
 * (the names android.graphics.Color knows).
 */
public class ColorUtils {

    /**
     * The colour the string describes, or null when it describes none (null, empty or unknown).
     */
    public static Integer representedColor(String colorString) {
        if (colorString == null || TextUtils.isEmpty(colorString.trim())) {
            return null;
        }
        try {
            return Color.parseColor(colorString.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Never fails: a string that describes no colour gives transparent.
     */
    public static int representedColorProtected(String colorString) {
        return representedColorWithDefault(colorString, Color.TRANSPARENT);
    }

    /**
     * defaultColor is a colour value (not a resource id), returned when the string describes no
     * colour.
     */
    public static int representedColorWithDefault(String colorString, int defaultColor) {
        Integer color = representedColor(colorString);
        return color != null ? color : defaultColor;
    }
}
