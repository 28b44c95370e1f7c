/*
 * Loads one interstitial from the ad network and relays its lifecycle to the mediation layer
 * through the base class's video callbacks. loadAd records whether this is a bidding load and
 * starts the request. onAdReceive stores the ad info that showAd, isReady and destroyAd later
 * share. showAd checks base conditions first and renders only when no error comes back.
 */
package com.nordatra.ad.tobid.qiming;

import android.app.Activity;

import com.ja.adx.qiming.ad.InterstitialAd;
import com.ja.adx.qiming.ad.bean.InterstitialAdInfo;
import com.ja.adx.qiming.ad.listener.InterstitialAdListener;
import com.nordatra.ad.tobid.qiming.parse.AdExtraParse;
import com.nordatra.ad.tobid.qiming.parse.ServerExtraParse;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;

import java.util.HashMap;
import java.util.Map;

public class QimingInterAdapter extends WMCustomInterstitialAdapter {
    private InterstitialAdInfo interstitialAdInfo;
    private boolean isBiddingSource;

    private InterstitialAdListener obtainInsertAdListener() {
        return new InterstitialAdListener() {
            @Override
            public void onAdReceive(InterstitialAdInfo interstitialAdInfo) {
                // A null result leaves earlier info untouched. In bidding mode the price is
                // reported before callLoadSuccess.
                if (interstitialAdInfo != null)
                    QimingInterAdapter.this.interstitialAdInfo = interstitialAdInfo;
                if (isBiddingSource)
                    callLoadBiddingSuccess(AdExtraParse.getPrice(interstitialAdInfo));
                callLoadSuccess();
            }

            @Override
            public void onAdExpose(InterstitialAdInfo interstitialAdInfo) {
                // Exposure, click and close map to the video-ad callbacks that the interstitial
                // base class provides.
                callVideoAdShow();
            }

            @Override
            public void onAdClick(InterstitialAdInfo interstitialAdInfo) {
                callVideoAdClick();
            }

            @Override
            public void onAdClose(InterstitialAdInfo interstitialAdInfo) {
                callVideoAdClosed();
            }

            @Override
            public void onAdFailed(com.ja.adx.qiming.ad.error.Error error) {
                callLoadFail(AdExtraParse.parseError(error));
            }

            // Video start and pause are not forwarded to the mediation layer.
            @Override
            public void onVideoStart(InterstitialAdInfo interstitialAdInfo) {

            }

            @Override
            public void onVideoPause(InterstitialAdInfo interstitialAdInfo) {

            }

            @Override
            public void onVideoFinish(InterstitialAdInfo interstitialAdInfo) {
                callVideoAdPlayComplete();
            }

            @Override
            public void onVideoError(InterstitialAdInfo interstitialAdInfo) {
                // This callback carries no error object, so parseError receives null.
                callVideoAdPlayError(AdExtraParse.parseError(null));
            }
        };
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setListener(obtainInsertAdListener());
        // This must be set before loadAd so that the receive callback reads the correct bidding
        // flag.
        isBiddingSource = (1 == getBiddingType());
        interstitialAd.loadAd(ServerExtraParse.getUnitId(serverExtras));
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> videoExtraInfo, Map<String, Object> serverExtras) {
        // A non-null result means the ad cannot be shown with this info or activity. It is
        // reported as a play error and rendering is skipped.
        WMAdapterError error = AdExtraParse.checkAdShowBaseCondition(interstitialAdInfo, activity);
        if (error != null) {
            callVideoAdPlayError(error);
            return;
        }
        AdExtraParse.render(isBiddingSource, interstitialAdInfo, activity);
    }

    @Override
    public boolean isReady() {
        return AdExtraParse.isAdReady(isBiddingSource, interstitialAdInfo);
    }

    @Override
    public void destroyAd() {
        interstitialAdInfo = null;
    }
}
