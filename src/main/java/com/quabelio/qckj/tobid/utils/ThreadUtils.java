/*
 * Runs a task on the main thread: at once when the caller is already on it, otherwise queued to
 * the main looper through one shared handler.
 */
package com.quabelio.qckj.tobid.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs ad-data work on the main thread, where the ad SDKs expect their calls. */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}
