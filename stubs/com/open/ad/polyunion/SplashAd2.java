/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import android.content.Context;

import com.open.ad.cloooud.api.CAdView;

public class SplashAd2 extends CloooudAd {
    public SplashAd2(Context context, CAdView adView, String slotId, int width, int height) {
        super(context, adView, slotId);
        load();
    }

    /** The creative goes into the ad view once the ad is ready; closing it dismisses the splash. */
    void show() {
        adView.addView(creative(() -> adView.getListener().onAdDismissed()), -1, -1);
    }

    @Override
    void load() {
        standin.AdStandIn.post(() -> {
            ask();
            if (info == null) { adView.getListener().onAdFailed("no ad"); return; }
            show();
            adView.getListener().onAdReady(info);
        });
    }

    public int getAdMaterialType() { return 1; }
    public void close() { adView.removeAllViews(); adView.getListener().onAdDismissed(); }
    public void destroy() { adView.removeAllViews(); }
}
