/*
 * Loads an Octopus banner and exposes its native view to WindMill. loadAd builds a BannerAd whose
 * listener, on load, reports the bid price when the bidding type is 1. If the ad is valid, the
 * listener then sets it to screen width and passes it to showBannerAd, which attaches event
 * forwarding and captures bannerView. isReady and getBannerView read that view. destroyAd releases
 * both references, and notifyBiddingResult turns WindMill's price string into an int win or loss
 * notice.
 */
package com.velrilio.octopus;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.octopus.ad.BannerAd;
import com.octopus.ad.BannerAdListener;
import com.octopus.ad.NativeAdResponse;
import com.octopus.ad.internal.nativead.NativeAdEventListener;
import com.octopus.ad.internal.utilities.ViewUtil;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.Map;

public class OctopusBannerAdapter extends WMCustomBannerAdapter {
    private final String logTag = getClass().getSimpleName();
    private BannerAd bannerAd;
    /**
     * Filled only by showBannerAd, so it stays null until a valid ad has loaded, and again after
     * destroyAd.
     */
    private View bannerView;

    @Override
    public void loadAd(final Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            if (activity == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "loadAd with activity is null"));
                return;
            }

            String placementId = (String) serverExtra.get("placementId");
            Log.d(logTag, "loadAd:" + placementId);

            bannerAd = new BannerAd(activity, placementId, new BannerAdListener() {
                @Override
                public void onAdFailed(int error) {
                    Log.d(logTag, "onAdFailed:"+error);

                    callLoadFail(new WMAdapterError(error,String.valueOf(error)));
                }

                @Override
                public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                    Log.d(logTag, "onAdLoaded");

                    if (getBiddingType() == 1) {
                        // bannerAd is assigned before loadAd is called at the end of loadAd, so
                        // its price is readable here; it is reported before callLoadSuccess.
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(bannerAd.getPrice())));
                    }

                    if (null != bannerAd && bannerAd.isValid()) {
                        // Sets the ad width to the hosting activity's screen width before the view
                        // is taken.
                        nativeAdResponse.setAdWidth(ViewUtil.getScreenWidth(activity));
                        showBannerAd(nativeAdResponse);
                    }
                    // Load success follows the view, so getBannerView holds it by then.
                    callLoadSuccess();

                }
            });

            bannerAd.openAdInNativeBrowser(true);
            bannerAd.loadAd();
        } catch (Throwable r) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), r.getMessage()));
        }
    }

    public void showBannerAd(NativeAdResponse response) {
        if (null == response) return;
        // The listener is attached before the view is read, so events from the shown view reach
        // WindMill; a render failure is reported as a load failure whose message is the numeric
        // code.
        response.setNativeAdEventListener(new NativeAdEventListener() {
            @Override
            public void onAdClick() {
                Log.d(logTag, "onAdClick");

                callBannerAdClick();
            }

            @Override
            public void onADExposed() {
                Log.d(logTag, "onADExposed");

                callBannerAdShow();
            }

            @Override
            public void onAdRenderFailed(int error) {
                Log.d(logTag, "onAdFailed:" + error);

                callLoadFail(new WMAdapterError(error, String.valueOf(error)));
            }

            @Override
            public void onAdClose() {
                Log.d(logTag, "onAdClosed");
                callBannerAdClosed();
            }


        });
        bannerView = response.getNativeView();
    }

    @Override
    public boolean isReady() {

        // Also needs the view, so an ad that was not valid when it loaded is never ready.
        return null != bannerAd && null != bannerView && bannerAd.isValid();
    }

    @Override
    public View getBannerView() {

        return bannerView;
    }

    @Override
    public void destroyAd() {
        if (null != bannerAd) {
            bannerAd.destroy();

            bannerAd = null;
            bannerView = null;
        }
    }

    @Override
    public void notifyBiddingResult(boolean win, String winPrice, Map<String, Object> loseRawBids) {
        super.notifyBiddingResult(win, winPrice, loseRawBids);

        Log.d(logTag, "notifyBiddingResult:" + win + ":" + winPrice);
        if (null != bannerAd) {
            if (win) {
                // The price string is parsed as a double and truncated, so "12.9" becomes 12; a
                // non-numeric string throws NumberFormatException out of this method.
                bannerAd.sendWinNotice((int) Double.parseDouble(winPrice));
            }else {
                bannerAd.sendLossNotice((int) Double.parseDouble(winPrice), "1002", "OTHER");
            }

        }
    }
}
