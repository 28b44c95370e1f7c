// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.octopus.ad;

import android.app.Activity;

import com.octopus.ad.internal.BaseAd;

import standin.AdStandIn;

public class InterstitialAd extends BaseAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String placementId, InterstitialAdListener listener) {
        super(activity, placementId);
        this.listener = listener;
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

    public void show(Activity activity) {
        if (!isValid()) return;
        spend();
        AdStandIn.showOver(activity, AdStandIn.view(activity, "Octopus " + placementId,
                listener::onAdShown, listener::onAdClicked, listener::onAdClosed));
    }
}
