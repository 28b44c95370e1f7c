// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.fl.saas.ydsdk.manager;

import android.content.Context;

public final class YdConfig {
    private static final YdConfig INSTANCE = new YdConfig();
    private String appId;

    public static YdConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        if (context == null || appId == null || appId.isEmpty()) throw new IllegalArgumentException("context and appId are required");
        this.appId = appId;
    }
}
