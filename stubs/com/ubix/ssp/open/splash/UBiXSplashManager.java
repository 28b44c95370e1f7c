// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAd;

import standin.AdStandIn;

public class UBiXSplashManager extends UBiXAd {
    private UBiXSplashAdListener listener;

    public void loadSplashAd(Activity activity, String slotId, UBiXSplashAdListener listener) {
        setRequest(activity, slotId);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoadSucceed();
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onAdLoadFailed(error);
    }

    public void showAd(ViewGroup container) {
        if (!spend()) return;
        container.addView(AdStandIn.view(context, "UBiX " + slotId, listener::onAdExposed, listener::onAdClicked,
                listener::onAdClosed), new ViewGroup.LayoutParams(-1, -1));
    }
}
