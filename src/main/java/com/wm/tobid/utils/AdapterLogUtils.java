/*
 * Wraps android.util.Log with one static switch. initLog sets it from the app's debuggable flag;
 * until then showLog stays false, so debug and info lines are dropped.
 */
package com.wm.tobid.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/** The Wangmai adapters' log: debug and info lines only while showLog is on (a debuggable app), warnings and errors always. */
public final class AdapterLogUtils {
    /**
     * Public, so it can also be set directly, overriding what initLog chose.
     */
    public static boolean showLog;

    private AdapterLogUtils() {
    }

    public static void initLog(Context context) {
        // Bitwise test of FLAG_DEBUGGABLE, which is set when the manifest marks the app
        // debuggable.
        showLog = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void d(String tag, String msg) {
        if (showLog) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (showLog) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Logged in release builds too. */
    public static void release_d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
