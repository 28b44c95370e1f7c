/* Stand-in for the Baidu Mobads SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) { super(adPlaceId); }

    public void setDialogFrame(boolean b) { }
    public void setLoadListener(ExpressInterstitialListener l) { listener = l; }

    public void load() {
        standin.AdStandIn.post(() -> {
            if (noAd()) { listener.onNoAd(3040, "no ad"); return; }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        standin.AdStandIn.showFull(activity, "baidu", adPlaceId, listener::onADExposed, listener::onAdClick, listener::onAdClose);
    }
}
