// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open;

import android.content.Context;

public final class UBiXInitManger {
    private static final UBiXInitManger INSTANCE = new UBiXInitManger();
    private String appId;

    public static UBiXInitManger getInstance(Context context) {
        return INSTANCE;
    }

    public void launchSDK(String appId, UBiXAdSetting setting) {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is required");
        this.appId = appId;
    }
}
