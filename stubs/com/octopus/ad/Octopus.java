// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.octopus.ad;

import android.content.Context;

public final class Octopus {
    static String appId;
    static boolean limitPersonalAds;

    private Octopus() {
    }

    public static void init(Context context, String appId) {
        init(context, appId, new OctopusAdSdkController());
    }

    public static void init(Context context, String appId, OctopusAdSdkController controller) {
        if (context == null || appId == null || appId.isEmpty()) throw new IllegalArgumentException("context and appId are required");
        Octopus.appId = appId;
    }

    public static void setIsDownloadDirect(boolean direct) {
    }

    public static void setLimitPersonalAds(boolean limit) {
        limitPersonalAds = limit;
    }

    public static String getSdkVersion() {
        return "1.6.0.8";
    }
}
