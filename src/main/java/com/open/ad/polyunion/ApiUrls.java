/*
 * Two static switches that default to false and 0 until other code sets them.
 */
package com.open.ad.polyunion;

/** The server side's switches: the test environment and the log level. */
public class ApiUrls {
    public static boolean isDebug;
    public static int logLevel;
}
