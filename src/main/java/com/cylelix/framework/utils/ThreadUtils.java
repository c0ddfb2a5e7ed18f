/*
 * Reports whether the caller runs on the main thread by comparing its Looper with the main Looper,
 * and logs the answer under the given method name.
 */
package com.cylelix.framework.utils;

import android.os.Looper;

public class ThreadUtils {

    public static boolean checkIfExecutedOnMainThread(String methodName) {
        boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper());
        LogUtils.d("Thread", methodName + " called from " + (isMainThread ? "the main thread" : "background thread"));
        return isMainThread;
    }
}
