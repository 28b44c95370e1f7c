// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAd;

import standin.AdStandIn;

public class UBiXInterstitialManager extends UBiXAd {
    private UBiXInterstitialAdListener listener;

    public void loadInterstitialAd(Context context, String slotId, UBiXInterstitialAdListener listener) {
        setRequest(context, slotId);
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

    public void showAd(Context context) {
        if (!(context instanceof Activity)) {
            listener.onAdExposeFailed(new AdError(-1, "showAd needs an activity"));
            return;
        }
        if (!spend()) return;
        AdStandIn.showOver((Activity) context, AdStandIn.view(context, "UBiX " + slotId,
                listener::onAdExposed, listener::onAdClicked, listener::onAdClosed));
    }
}
