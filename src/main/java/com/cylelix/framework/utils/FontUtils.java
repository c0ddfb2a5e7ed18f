/*
 * Applies Typeface fonts loaded from app assets to views, caching each loaded font in a static map
 * so an asset is read once per key. setCustomFontFromAssets looks under "fonts/" and keys by bare
 * name, while the WithFullPath variant keys by full path. So "a.ttf" and "fonts/a.ttf" are cached
 * separately. Views that are not TextViews are left unchanged, though the font is still loaded.
 */
package com.cylelix.framework.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class FontUtils {

    /**
     * Created on first use and shared by both setters for the life of the process.
     */
    private static Map<String, Typeface> FONT_CACHE;

    public static void setCustomFontFromAssets(Context context, View v, String fontName) {
        if (v != null && !TextUtils.isEmpty(fontName)) {
            if (FONT_CACHE == null) {
                FONT_CACHE = new HashMap<String, Typeface>();
            }
            Typeface tf = FONT_CACHE.get(fontName);
            if (tf == null) {
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
                FONT_CACHE.put(fontName, tf);
            }
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(tf);
            }
        }
    }

    public static void setCustomFontFromAssetsWithFullPath(Context context, View v, String fullFontPath) {
        if (v != null && !TextUtils.isEmpty(fullFontPath)) {
            if (FONT_CACHE == null) {
                FONT_CACHE = new HashMap<String, Typeface>();
            }
            Typeface tf = FONT_CACHE.get(fullFontPath);
            if (tf == null) {
                tf = Typeface.createFromAsset(context.getAssets(), fullFontPath);
                FONT_CACHE.put(fullFontPath, tf);
            }
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(tf);
            }
        }
    }
}
