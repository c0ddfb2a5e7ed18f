package com.cylelix.framework.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Calls without a tag use DEFAULT_TAG.
 */
public class LogUtils {

    public static final String DEFAULT_TAG = "LogUtils";

    public static void d(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void d(String tag, String message) {
        // Log rejects a null message, so it is printed as "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String message) {
        e(DEFAULT_TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
