/* Stand-in for the Baidu Mobads SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd extends BaiduAd {
    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        standin.AdStandIn.post(() -> {
            if (noAd()) { listener.onAdFailed("no ad"); return; }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        container.addView(standin.AdStandIn.view(context, "baidu", adPlaceId, () -> {
            listener.onAdPresent();
            listener.onAdExposed();
        }, listener::onAdClick, listener::onAdDismissed), -1, -1);
    }

    public void destroy() { }
}
