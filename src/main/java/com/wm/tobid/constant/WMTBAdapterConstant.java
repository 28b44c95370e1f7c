/*
 * Holds settings as public static fields with no accessors, so any class can write them and every
 * adapter reads whatever was last set.
 */
package com.wm.tobid.constant;

import com.wangmai.common.utils.WMLocation;

/** The Wangmai adapters' shared settings: the app's credentials and the privacy switches copied from ToBid. */
public final class WMTBAdapterConstant {
    /** Key of the native placement's ad type in its JSON settings. */
    public static final String IS_EXPRESS_AD = "isExpressAd";

    /**
     * Credentials and device identifiers stay null until assigned.
     */
    public static String appToken;
    public static String appKey;
    public static String wxAppId;
    public static String devImei;
    public static String devOaid;
    public static String devMacAddress;
    /**
     * Null until a location is assigned.
     */
    public static WMLocation wmLocation;
    public static boolean debug;
    /**
     * Personalised ads start on; debug and every isCanUse flag start false until set.
     */
    public static boolean enablePersonalized = true;
    public static boolean isCanUseLocation;
    public static boolean isCanUsePhoneState;
    public static boolean isCanUseWifiState;
    public static boolean isCanUseWriteExternal;
    public static boolean isCanUseAppList;
    public static boolean isCanUsePermissionRecordAudio;
    public static boolean isCanUseBootId;
    public static boolean isCanUseNetworkState;
    public static boolean isCanUseOaid;

    private WMTBAdapterConstant() {
    }
}
