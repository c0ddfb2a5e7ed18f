/*
 * Stores and reads the hour for push notifications in the app's default SharedPreferences,
 * returning 12 when none was saved. initPreferencesManager must run before sharedInstance, which
 * otherwise returns null.
 */
package com.cylelix.lom.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesManager {
    private static final String PUSH_HOUR_KEY = "push_hour";
    private static final int DEFAULT_PUSH_HOUR_VALUE = 12;

    private SharedPreferences preferences;
    private static PreferencesManager sharedInstance;

    public static PreferencesManager sharedInstance()
    {
        return sharedInstance;
    }

    public static void initPreferencesManager(Context context)
    {
        sharedInstance = new PreferencesManager(context);
    }

    private PreferencesManager(Context context)
    {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setPushHour(int pushHour)
    {
        // apply updates the in-memory value at once and writes it to disk in the background.
        this.preferences.edit().putInt(PUSH_HOUR_KEY, pushHour).apply();
    }

    public int getPushHour()
    {
        return this.preferences.getInt(PUSH_HOUR_KEY, DEFAULT_PUSH_HOUR_VALUE);
    }

}
