// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which is not served. The app only
// attaches keys to future crash reports; with no reporting service they are dropped.
package com.crashlytics.android;

/**
 * Crash report keys. Both setters do nothing.
 */
public class Crashlytics {

    public static void setString(String key, String value) {
    }

    public static void setInt(String key, int value) {
    }
}
