/*
 * Plain holder of four colours and a typeface that DonutProgress.setTheme copies into its paints;
 * changing a theme afterwards has no effect until setTheme is called with it again.
 */
package com.cylelix.lom.views.circleProgress;

import android.graphics.Typeface;

/**
 * Colours and typeface of a DonutProgress, applied at once with DonutProgress.setTheme. A null
 * typeface keeps the default one.
 */
public class DonutProgressTheme {

    /**
     * Colours are packed ARGB ints such as Color.DKGRAY; an unset colour stays 0, which is fully
     * transparent.
     */
    private int finishedStrokeColor;
    private int unfinishedStrokeColor;
    private int innerBackgroundColor;
    private int textColor;
    /**
     * Null until set; setTheme then leaves the text paint's typeface as it is.
     */
    private Typeface textTypeFace;

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedStrokeColor;
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
    }

    public int getInnerBackgroundColor() {
        return innerBackgroundColor;
    }

    public void setInnerBackgroundColor(int innerBackgroundColor) {
        this.innerBackgroundColor = innerBackgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Typeface getTextTypeFace() {
        return textTypeFace;
    }

    public void setTextTypeFace(Typeface textTypeFace) {
        this.textTypeFace = textTypeFace;
    }
}
