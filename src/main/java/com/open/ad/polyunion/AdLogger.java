/*
 * Adds alias names on top of Log, each forwarding to one of the base d, e, i or w calls.
 */
package com.open.ad.polyunion;

import com.open.ad.polyunion.util.Log;

/** The Cloooud side's names for the SDK log. */
public class AdLogger extends Log {
    /**
     * Appends the arguments as a bracketed list, so d("x", 1, 2) logs "x [1, 2]".
     */
    public static void d(String s, Object... args) { d(s + " " + java.util.Arrays.toString(args)); }
    public static void debug(String s) { d(s); }
    public static void error(String s) { e(s); }
    public static void error(Throwable t) { e(t); }
    public static void log(String s) { d(s); }
    public static void log(Throwable t) { e(t); }
    public static void logInfo(String s) { i(s); }
    /**
     * Logs through w as text, so a null throwable is logged as the string "null".
     */
    public static void warn(Throwable t) { w(String.valueOf(t)); }
}
