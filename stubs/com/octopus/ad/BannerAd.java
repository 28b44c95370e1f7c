// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.octopus.ad;

import android.app.Activity;

import com.octopus.ad.internal.BaseAd;

public class BannerAd extends BaseAd {
    private final BannerAdListener listener;

    public BannerAd(Activity activity, String placementId, BannerAdListener listener) {
        super(activity, placementId);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoaded(new NativeAdResponse(context, placementId));
    }

    @Override
    protected void onFailed(int code) {
        listener.onAdFailed(code);
    }
}
