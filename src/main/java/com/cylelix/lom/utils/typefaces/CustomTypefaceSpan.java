package com.cylelix.lom.utils.typefaces;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws its text with a given Typeface (one loaded from the assets), and keeps the name the
 * typeface is registered under in TypefacesManager.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;
    private final String typefaceName;

    public CustomTypefaceSpan(Typeface typeface, String typefaceName) {
        super(typefaceName);
        this.typeface = typeface;
        this.typefaceName = typefaceName;
    }

    public String getTypefaceName() {
        return typefaceName;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    /**
     * A null typeface (a name not loaded) gives the default typeface.
     */
    private void applyTypeface(Paint paint) {
        paint.setTypeface(typeface);
    }
}
