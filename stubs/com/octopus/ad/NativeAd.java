// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.octopus.ad;

import android.content.Context;

import com.octopus.ad.internal.BaseAd;

public class NativeAd extends BaseAd {
    private final NativeAdListener listener;

    public NativeAd(Context context, String placementId, NativeAdListener listener) {
        super(context, placementId);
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
