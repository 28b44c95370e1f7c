/*
 * Loads and shows an Octopus interstitial through WindMill's interstitial adapter. loadAd builds
 * an InterstitialAd whose listener maps closed, clicked, shown and failed events to WindMill's
 * video callbacks. On load, the listener reports the bid price when the bidding type is 1, then
 * reports success; cache-ready events are only logged. showAd needs a prior load, isReady defers
 * to the ad's validity, and destroyAd drops the reference so later calls see no ad.
 */
package com.velrilio.octopus;

import android.app.Activity;
import android.util.Log;

import com.octopus.ad.InterstitialAd;
import com.octopus.ad.InterstitialAdListener;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class OctopusInterstitialAdapter extends WMCustomInterstitialAdapter {
    private final String logTag = getClass().getSimpleName();
    private InterstitialAd interstitialAd;

    @Override
    public void loadAd(final Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            // A null activity fails the load at once, without creating an ad.
            if (activity == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "loadAd with activity is null"));
                return;
            }

            String placementId = (String) serverExtras.get("placementId");
            Log.d(logTag, "loadAd:" + placementId);

            interstitialAd = new InterstitialAd(activity, placementId, new InterstitialAdListener() {

                @Override
                public void onAdClosed() {
                    Log.d(logTag, "onAdClosed");
                    callVideoAdClosed();
                }

                @Override
                public void onAdClicked() {
                    Log.d(logTag, "onAdClicked");
                    callVideoAdClick();
                }

                @Override
                public void onAdCacheLoaded(boolean isVideo) {
                    Log.d(logTag, "onAdCacheLoaded");
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    Log.d(logTag, "onAdFailedToLoad:" + error);

                    // The Octopus error code is passed through as both the code and its message
                    // text.
                    callLoadFail(new WMAdapterError(error,String.valueOf(error)));
                }

                @Override
                public void onAdShown() {
                    Log.d(logTag, "onAdShown");
                    callVideoAdShow();
                }

                @Override
                public void onAdLoaded() {
                    Log.d(logTag, "onAdLoaded");

                    if (getBiddingType() == 1) {
                        // interstitialAd is assigned before loadAd is called below, so its price
                        // is readable here; it is reported before callLoadSuccess.
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(interstitialAd.getPrice())));
                    }

                    callLoadSuccess();
                }
            });

            interstitialAd.openAdInNativeBrowser(true);
            interstitialAd.loadAd();
        } catch (Throwable r) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "catch Octopus loadAd error " + r.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String,String> serverExtras, Map<String, Object> localExtras) {
        try {
            // With no loaded ad, a play error is reported instead of showing; any exception from
            // show is also turned into a play error.
            if (null != interstitialAd) {
                interstitialAd.show(activity);
            } else {
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示！"));
            }
        } catch (Throwable r) {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "catch TT presentVideoAd error " + r.getMessage()));
        }
    }

    @Override
    public boolean isReady() {

        // Readiness follows the SDK's isValid on each call, not just whether an ad object exists.
        return null != interstitialAd && interstitialAd.isValid();
    }

    @Override
    public void notifyBiddingResult(boolean win, String winPrice, Map<String, Object> loseRawBids) {
        super.notifyBiddingResult(win, winPrice, loseRawBids);

        if (null != interstitialAd) {
            if (win) {
                // A price of "8.5" is parsed to 8.5 and truncated to 8 before the notice is sent;
                // no notice is sent when no ad exists.
                interstitialAd.sendWinNotice((int) Double.parseDouble(winPrice));
            }else {
                interstitialAd.sendLossNotice((int) Double.parseDouble(winPrice), "1002", "OTHER");
            }
        }
    }

    @Override
    public void destroyAd() {
        if (null != interstitialAd) {
            interstitialAd.destroy();
            // Nulled after destroy so that isReady and showAd treat the adapter as empty.
            interstitialAd = null;
        }
    }
}
