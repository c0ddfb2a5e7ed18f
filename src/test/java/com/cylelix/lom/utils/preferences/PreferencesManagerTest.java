/*
 * Checks that the push hour starts at 12 and that a value set later is not reset to that default
 * when the manager is initialised again.
 */
package com.cylelix.lom.utils.preferences;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesManagerTest {

    @Test
    public void pushHourDefaultsToNoonAndSurvivesReinit() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesManager.initPreferencesManager(context);
        assertEquals(12, PreferencesManager.sharedInstance().getPushHour());

        PreferencesManager.sharedInstance().setPushHour(18);
        // Initialising again must read the saved hour back; a reset would make the second
        // assertion see 12 instead of 18.
        PreferencesManager.initPreferencesManager(context);
        assertEquals(18, PreferencesManager.sharedInstance().getPushHour());
    }
}
