/*
 * Maps a progress fraction to a color on a three-stop gradient, going from start to middle over
 * the first half and from middle to end over the second. The constructor splits the three colors
 * into red, green and blue lists and precomputes an integer step per channel for each half.
 * colorForProgress then adds the step multiplied by a step count to that half's starting channels.
 * initProgressGradientColor must run before sharedInstance returns an instance.
 */
package com.cylelix.lom.utils.progressGradientColor;

import android.content.Context;
import android.graphics.Color;

import com.galrora.colorUtils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgressGradientColor {

    public static int START_GRADIENT_COLOR = ColorUtils.representedColor("#FC0013");
    public static int MIDDLE_GRADIENT_COLOR = ColorUtils.representedColor("#FED531");
    public static int END_GRADIENT_COLOR = ColorUtils.representedColor("#188315");
    public static int GRADIENT_STEPS = 100;

    private Context context;
    private static ProgressGradientColor sharedInstance;
    /**
     * Each list holds red, green and blue at indexes 0, 1 and 2; computeSteps fills them once, and
     * the constructor is its only caller.
     */
    private List<Integer> startColorSteps = new ArrayList<>(3);
    private List<Integer> startColorComponents = new ArrayList<>(3);
    private List<Integer> middleColorSteps = new ArrayList<>(3);
    private List<Integer> middleColorComponents = new ArrayList<>(3);

    private List<Integer> firstHalfGradientStep = new ArrayList<>(3);
    private List<Integer> secondHalfGradientStep = new ArrayList<>(3);

    private ProgressGradientColor(Context context) {
        this.context = context;
        computeSteps(START_GRADIENT_COLOR, MIDDLE_GRADIENT_COLOR, END_GRADIENT_COLOR);
    }

    public static void initProgressGradientColor(Context context) {
        sharedInstance = new ProgressGradientColor(context);
    }

    public static ProgressGradientColor sharedInstance() {
        return sharedInstance;
    }

    private void computeSteps(int startColor, int middleColor, int endColor) {
        List<Integer> endColorComponents = new ArrayList<>(3);
        this.startColorComponents.add(0, Color.red(startColor));
        this.startColorComponents.add(1, Color.green(startColor));
        this.startColorComponents.add(2, Color.blue(startColor));
        this.middleColorComponents.add(0, Color.red(middleColor));
        this.middleColorComponents.add(1, Color.green(middleColor));
        this.middleColorComponents.add(2, Color.blue(middleColor));
        endColorComponents.add(0, Color.red(endColor));
        endColorComponents.add(1, Color.green(endColor));
        endColorComponents.add(2, Color.blue(endColor));
        /**
         * Per-component step for each half of the gradient, e.g. a component going from 0 to 255
         * over GRADIENT_STEPS / 2 = 50 steps gives 255 / 50 = 5 (integer division)
         */
        int length = 3;
        for (int i = 0; i < length; i++) {
            // A start red of 200 and a middle red of 100 give (100 - 200) / 50 = -2, so channels
            // may step downward; truncation means 50 steps can stop short of the exact target.
            this.startColorSteps.add(i, (this.middleColorComponents.get(i) - this.startColorComponents.get(i)) / (GRADIENT_STEPS / 2));
            this.middleColorSteps.add(i, (endColorComponents.get(i) - this.middleColorComponents.get(i)) / (GRADIENT_STEPS / 2));
        }
    }

    public int colorForProgress(double progress) {
        List<Integer> startArray = new ArrayList<>();
        List<Integer> colorsArray = new ArrayList<>();
        int step;
        // Exactly 0.5 stays in the first half with step 50, which lands near the middle color.
        if(progress > 0.5) {
            // For 0.75, step = (int)(0.25 * 100) = 25, so each channel is the middle value plus 25
            // of its second-half steps.
            step = (int)((progress - 0.5) * GRADIENT_STEPS);
            startArray = middleColorComponents;
            colorsArray = middleColorSteps;
        }
        else {
            step = (int)(progress * GRADIENT_STEPS);
            startArray = startColorComponents;
            colorsArray = startColorSteps;
        }

        int r = startArray.get(0) + colorsArray.get(0) * step;
        int g = startArray.get(1) + colorsArray.get(1) * step;
        int b = startArray.get(2) + colorsArray.get(2) * step;

        // Alpha is always opaque; channels stay within the gradient's range only while progress is
        // between 0 and 1.
        return Color.argb(255, r, g, b);
    }
}
