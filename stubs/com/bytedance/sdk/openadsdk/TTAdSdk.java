/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    static TTAdConfig config;

    public static void init(Context context, TTAdConfig c) {
        config = c;
    }

    /** Starts the SDK set up by init; fails when init was not called. */
    public static void start(Callback callback) {
        standin.AdStandIn.post(() -> {
            if (config == null) callback.fail(4000, "init not called");
            else callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
