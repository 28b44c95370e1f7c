// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// A SplashAd starts loading when it is built.
package com.octopus.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.octopus.ad.internal.BaseAd;

import standin.AdStandIn;

public class SplashAd extends BaseAd {
    private final ViewGroup container;
    private final SplashAdListener listener;

    public SplashAd(Activity activity, String placementId, SplashAdListener listener) {
        this(activity, placementId, null, listener);
    }

    public SplashAd(Activity activity, String placementId, ViewGroup container, SplashAdListener listener) {
        super(activity, placementId);
        this.container = container;
        this.listener = listener;
        loadAd();
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoaded();
        listener.onAdCacheLoaded(false);
    }

    @Override
    protected void onFailed(int code) {
        listener.onAdFailedToLoad(code);
    }

    public void showAd() {
        showAd(container);
    }

    public void showAd(ViewGroup group) {
        if (!isValid() || group == null) return;
        spend();
        group.addView(AdStandIn.view(context, "Octopus " + placementId,
                listener::onAdShown, listener::onAdClicked, listener::onAdClosed), new ViewGroup.LayoutParams(-1, -1));
    }
}
