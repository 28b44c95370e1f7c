/*
 * Static device facts that other code reads. init stores the context, an optional
 * DeniedUpDeviceInfo and an optional OAID provider, and the setters store the media's app id and
 * key.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.util.DisplayMetrics;

import com.open.ad.cloooud.api.listener.COaidProvider;
import com.open.ad.polyunion.newedition.contract.DeniedUpDeviceInfo;

/** The device facts that requests carry: screen, ids handed in by the app, and the media's app id and key. */
public class DeviceInfoUtil {
    static Context context;
    static DeniedUpDeviceInfo deviceInfo;
    static COaidProvider oaidProvider;
    /**
     * Start as "" so getters return an empty string, not null, before they are set.
     */
    static String appId = "";
    static String appKey = "";

    public static void init(Context c, DeniedUpDeviceInfo info, COaidProvider oaid) {
        context = c;
        deviceInfo = info;
        oaidProvider = oaid;
    }

    public static void setAppId(String id) { appId = id; }
    public static void setAppKey(String key) { appKey = key; }
    public static String getAppId() { return appId; }

    /**
     * Asks the provider first and falls back to deviceInfo when that gives null or "". Before init
     * both are null, so the result is "".
     */
    public static String getOaid() {
        String s = oaidProvider != null ? oaidProvider.getOaid() : null;
        if ((s == null || s.isEmpty()) && deviceInfo != null) s = deviceInfo.getDevOaid();
        // Never returns null: a missing value becomes "".
        return s == null ? "" : s;
    }

    public static DisplayMetrics getDisplayMetrics(Context c) { return c.getResources().getDisplayMetrics(); }

    /**
     * Another name for getDisplayMetrics, read from the given context's resources.
     */
    public static DisplayMetrics getScreenMetrics(Context c) { return getDisplayMetrics(c); }
}
