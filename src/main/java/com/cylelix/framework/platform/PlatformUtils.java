package com.cylelix.framework.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Locale;

public class PlatformUtils {

    private static final String PREFERENCES_NAME = "PlatformUtils";
    private static final String LAUNCH_COUNT_KEY = "launchCount";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Counts one more launch. Call it once per launch, before isFirstLaunch.
     */
    public static void registerLaunch(Context context) {
        SharedPreferences preferences = preferences(context);
        preferences.edit().putInt(LAUNCH_COUNT_KEY, preferences.getInt(LAUNCH_COUNT_KEY, 0) + 1).apply();
    }

    /**
     * True while the launch counted by registerLaunch is the first one of this install.
     */
    public static boolean isFirstLaunch(Context context) {
        return preferences(context).getInt(LAUNCH_COUNT_KEY, 0) == 1;
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
