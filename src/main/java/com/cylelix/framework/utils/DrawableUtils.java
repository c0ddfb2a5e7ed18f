/*
 * Tints a drawable through DrawableCompat: it wraps the drawable, applies the colour to the
 * wrapper and returns the wrapper, which callers then use.
 */
package com.cylelix.framework.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    public static Drawable tintDrawable(final Drawable drawable, int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

}
