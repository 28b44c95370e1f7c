// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open.banner;

import android.content.Context;
import android.view.View;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAd;

import standin.AdStandIn;

public class UBiXBannerManager extends UBiXAd {
    private UBiXBannerAdListener listener;
    private View bannerView;

    public void loadBannerAd(Context context, String slotId, UBiXBannerAdListener listener) {
        setRequest(context, slotId);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        bannerView = AdStandIn.view(context, "UBiX " + slotId, listener::onAdExposed, listener::onAdClicked, listener::onAdClosed);
        listener.onAdLoadSucceed();
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onAdLoadFailed(error);
    }

    public View getBannerView() {
        return bannerView;
    }
}
