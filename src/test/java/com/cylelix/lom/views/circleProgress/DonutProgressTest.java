/*
 * Checks that DonutProgress turns a progress value into a percentage label and an arc angle, and
 * pulls values outside 0 to 100 back to the nearest end.
 */
package com.cylelix.lom.views.circleProgress;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DonutProgressTest {

    private DonutProgress donutProgress;

    @Before
    public void setUp() {
        donutProgress = new DonutProgress(RuntimeEnvironment.getApplication());
    }

    @Test
    public void progressIsShownAsPercentageAndArc() {
        donutProgress.setProgress(42);

        assertEquals("42%", donutProgress.getText());
        // 42 of 100 is 0.42 of a full turn, and 0.42 × 360 = 151.2 degrees; the 0.001 tolerance
        // absorbs float rounding.
        assertEquals(151.2f, donutProgress.getProgressAngle(), 0.001f);
    }

    @Test
    public void progressIsKeptBetweenZeroAndHundred() {
        // 130 lies above the top, so both the label and the arc show the full value: 100% and 360
        // degrees.
        donutProgress.setProgress(130);
        assertEquals("100%", donutProgress.getText());
        assertEquals(360f, donutProgress.getProgressAngle(), 0.001f);

        donutProgress.setProgress(-5);
        assertEquals("0%", donutProgress.getText());
        assertEquals(0f, donutProgress.getProgressAngle(), 0.001f);
    }
}
