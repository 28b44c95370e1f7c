/*
 * Loads one express native ad through the SDK's NativeAd and reports it as an
 * OctopusExpressAdData. loadAd clears the previous result and builds a NativeAd whose listener
 * sets a width on the response, wraps it, and passes the shared nativeAds list and the price to
 * the load callback. An SDK failure, a null response or an exception thrown while starting the
 * request goes to onNativeAdFailToLoad instead.
 */
package com.velrilio.octopus;

import android.content.Context;
import android.util.Log;

import com.octopus.ad.NativeAd;
import com.octopus.ad.NativeAdListener;
import com.octopus.ad.NativeAdResponse;
import com.octopus.ad.internal.utilities.ViewUtil;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OctopusNativeAdAdapter extends NativeAdAdapterBase {
    private static final String TAG = "b";

    /**
     * Cleared at the start of every load and given one entry per successful load callback; the
     * callback receives this same list object, and getNativeAds returns it too.
     */
    private final List<WMNativeAdData> nativeAds = new ArrayList<>();
    private NativeAd nativeAd;

    /**
     * Used only to size the ad; when it is null, setAdWidth is skipped.
     */
    private final Context context;
    private final WMCustomNativeAdapter adapter;
    private final NativeAdLoadCallback listener;

    public OctopusNativeAdAdapter(Context context, WMCustomNativeAdapter customNativeAdapter, NativeAdLoadCallback callback) {
        this.context = context;
        this.adapter = customNativeAdapter;
        this.listener = callback;
    }

    @Override
    public void sendWinNotice(double win) {
        if (this.nativeAd != null) {
            // The eCPM is truncated to an int before it is sent, e.g. 12.9 is sent as 12.
            this.nativeAd.sendWinNotice((int) win);
        }
    }

    @Override
    public void sendLossNotice(double win, String adnId, String reason) {
        if (this.nativeAd != null) {
            this.nativeAd.sendLossNotice((int) win, adnId, reason);
        }
    }

    @Override
    public List<WMNativeAdData> getNativeAds() {
        return this.nativeAds;
    }

    @Override
    public void loadAd(String placementId, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            this.nativeAds.clear();

            Log.d(TAG, "loadAd:" + placementId);
            // The request is built with the mediation adapter's context, not with the context
            // passed to the constructor.
            nativeAd = new NativeAd(adapter.getContext(), placementId, new NativeAdListener() {
                @Override
                public void onAdFailed(int i) {
                    Log.d(TAG, "onAdFailed:" + i);
                    if (listener != null) {
                        WMAdapterError error = new WMAdapterError(i, String.valueOf(i));
                        listener.onNativeAdFailToLoad(error);
                    }
                }

                @Override
                public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                    Log.i(TAG, "onAdLoaded");

                    if (null == nativeAdResponse) {
                        if (listener != null) {
                            WMAdapterError error = new WMAdapterError(
                                    WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                                    "response is null");
                            listener.onNativeAdFailToLoad(error);
                        }

                        return;
                    }

                    if (context != null) {
                        // Use the requested width (dp) when it fits on screen, otherwise the screen width
                        Object object = localExtras.get("ad_key_width");
                        int screenWidth = ViewUtil.getScreenWidth(context);
                        if (object != null) {
                            // The extra's string form is parsed as a dp value. On a screen 1080 px
                            // wide, a width that converts to 900 px is used, while one that
                            // converts to 0 or to 1200 px leaves 1080.
                            int dp2px = ViewUtil.dip2px(context, Float.parseFloat(String.valueOf(object)));
                            if (dp2px > 0 && dp2px < screenWidth) {
                                screenWidth = dp2px;
                            }
                        }
                        nativeAdResponse.setAdWidth(screenWidth);
                    }

                    OctopusExpressAdData expressAdData = new OctopusExpressAdData(nativeAdResponse, adapter);
                    nativeAds.add(expressAdData);
                    if (listener != null) {
                        listener.onNativeAdLoadSuccess(nativeAds, nativeAd.getPrice());
                    }
                }
            });

            nativeAd.openAdInNativeBrowser(true);
            nativeAd.loadAd();
        } catch (Throwable throwable) {
            if (listener != null) {
                WMAdapterError error = new WMAdapterError(
                        WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                        throwable.getMessage());
                listener.onNativeAdFailToLoad(error);
            }
        }
    }


    @Override
    public boolean isValid() {
        return this.nativeAd != null && this.nativeAd.isValid();
    }

    @Override
    public void destroy() {
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            // With the field cleared, isValid returns false and later win or loss notices do
            // nothing.
            this.nativeAd = null;
        }
    }
}
