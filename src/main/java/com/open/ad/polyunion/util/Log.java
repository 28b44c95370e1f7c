/*
 * Thin wrappers over android.util.Log under the tag "polyunion". String.valueOf turns a null
 * message into "null", and e(Throwable) also passes the throwable so its stack trace is logged.
 */
package com.open.ad.polyunion.util;

/** The SDK's log, under one tag. */
public class Log {
    static final String TAG = "polyunion";

    public static void i(String s) { android.util.Log.i(TAG, String.valueOf(s)); }
    public static void d(String s) { android.util.Log.d(TAG, String.valueOf(s)); }
    public static void w(String s) { android.util.Log.w(TAG, String.valueOf(s)); }
    public static void e(String s) { android.util.Log.e(TAG, String.valueOf(s)); }
    public static void e(Throwable t) { android.util.Log.e(TAG, String.valueOf(t), t); }
}
