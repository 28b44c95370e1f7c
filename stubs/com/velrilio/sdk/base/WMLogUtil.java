// Stand-in for the ToBid (WindMill) mediation SDK: its log switch.
package com.velrilio.sdk.base;

public class WMLogUtil {
    public static boolean isEnableLog;
}
