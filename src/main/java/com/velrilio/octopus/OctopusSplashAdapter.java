/*
 * Loads an Octopus splash ad and shows it inside a container supplied by the caller. loadAd
 * creates a SplashAd wired to a listener that reports the bid price when the bidding type is 1,
 * then reports load success. The listener forwards shown, clicked, closed and load-failure events
 * to WindMill's splash callbacks. showAd places the ad in its container, isReady follows the ad's
 * validity, and destroyAd releases it.
 */
package com.velrilio.octopus;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.octopus.ad.SplashAd;
import com.octopus.ad.SplashAdListener;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.Map;

public class OctopusSplashAdapter extends WMCustomSplashAdapter {

    private final String logTag = getClass().getSimpleName();

    /**
     * Assigned in loadAd and cleared by destroyAd; while it is null, showAd reports a show error
     * and isReady returns false.
     */
    private SplashAd splashAd;

    @Override
    public void loadAd(Activity activity, final ViewGroup container, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            if (activity == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "activity is null"));
                return;
            }

            String placementId = (String) serverExtras.get("placementId");
            Log.d(logTag, "loadAd " + placementId);

            SplashAdListener adListener = new SplashAdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(logTag, "onAdLoaded");

                    if (getBiddingType() == 1) {
                        // Read through the field, which holds the ad once the SplashAd constructor
                        // below has returned.
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(splashAd.getPrice())));
                    }

                    callLoadSuccess();
                }

                @Override
                public void onAdCacheLoaded(boolean isVideo) {
                    Log.d(logTag, "onAdCacheLoaded");
                }

                @Override
                public void onAdTick(long millis) {

                }

                @Override
                public void onAdShown() {
                    Log.d(logTag, "onAdShown");
                    callSplashAdShow();
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    Log.d(logTag, "onAdFailedToLoad:" + error);
                    callLoadFail(new WMAdapterError(error,String.valueOf(error)));
                }

                @Override
                public void onAdClosed() {
                    Log.d(logTag, "onAdClosed");
                    callSplashAdClosed();
                }

                @Override
                public void onAdClicked() {
                    Log.d(logTag, "onAdClicked");
                    callSplashAdClick();
                }
            };

            splashAd = new SplashAd(activity, placementId, adListener);

            splashAd.openAdInNativeBrowser(true);

        } catch (Exception r) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), r.getMessage()));
        }

    }

    @Override
    public void showAd(Activity activity, final ViewGroup container, Map<String, Object> localExtras) {
        try {
            if (null != splashAd) {
                // Uses the container passed to showAd, not the one given to loadAd.
                splashAd.showAd(container);
            } else {
                // With no loaded ad, a show error is reported instead; exceptions from showAd are
                // reported the same way.
                callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "mSplashAD is null"));
            }
        } catch (Exception r) {
            callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(),r.getMessage()));
        }
    }

    @Override
    public boolean isReady() {
        return null != splashAd && splashAd.isValid();
    }

    @Override
    public void notifyBiddingResult(boolean win, String winPrice, Map<String, Object> loseRawBids) {
        super.notifyBiddingResult(win, winPrice, loseRawBids);

        if (null != splashAd) {
            if (win) {
                // "3.7" is parsed and truncated to 3 before the win notice; the loss notice
                // truncates the same way.
                splashAd.sendWinNotice((int) Double.parseDouble(winPrice));
            }else {
                splashAd.sendLossNotice((int) Double.parseDouble(winPrice), "1002", "OTHER");
            }
        }
    }

    @Override
    public void destroyAd() {
        if (null != splashAd) {
            splashAd.destroy();

            splashAd = null;
        }
    }
}
