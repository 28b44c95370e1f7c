/*
 * Loads one self-rendered native ad through the SDK's NativeAd and reports it as an
 * OctopusNativeAdData. loadAd clears the previous result and starts a request. Its listener either
 * wraps the response and passes the shared nativeAds list and the price to onNativeAdLoadSuccess,
 * or reports an SDK failure or a null response to onNativeAdFailToLoad. An exception thrown while
 * starting the request is reported to onNativeAdFailToLoad as well. No width is set on the
 * response here.
 */
package com.velrilio.octopus;

import android.util.Log;

import com.octopus.ad.NativeAd;
import com.octopus.ad.NativeAdListener;
import com.octopus.ad.NativeAdResponse;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OctopusNativeAdLoader extends NativeAdAdapterBase {
    private static final String TAG = "d";

    private final WMCustomNativeAdapter adapter;
    private final NativeAdLoadCallback listener;

    private NativeAd nativeAd;
    /**
     * Cleared on every load; the callback receives this same list, which getNativeAds also
     * returns.
     */
    private final List<WMNativeAdData> nativeAds = new ArrayList<>();

    public OctopusNativeAdLoader(WMCustomNativeAdapter customNativeAdapter, NativeAdLoadCallback callback) {
        this.adapter = customNativeAdapter;
        this.listener = callback;
    }

    @Override
    public void sendWinNotice(double win) {
        if (nativeAd != null) {
            // The eCPM is cut to an int, e.g. 8.6 is sent as 8; before loadAd or after destroy
            // nothing is sent.
            nativeAd.sendWinNotice((int) win);
        }
    }

    @Override
    public void sendLossNotice(double win, String adnId, String reason) {
        if (nativeAd != null) {
            nativeAd.sendLossNotice((int) win, adnId, reason);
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
            nativeAd = new NativeAd(adapter.getContext(), placementId, new NativeAdListener() {

                @Override
                public void onAdFailed(int i) {
                    Log.i(TAG, "onAdFailed:" + i);

                    if (listener != null) {
                        WMAdapterError error = new WMAdapterError(i, String.valueOf(i));
                        listener.onNativeAdFailToLoad(error);
                    }
                }

                @Override
                public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                    Log.i(TAG, "onAdLoaded");

                    // A null response counts as a load failure with the mediation load error code.
                    if (null == nativeAdResponse) {
                        if (listener != null) {
                            WMAdapterError error = new WMAdapterError(
                                    WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                                    "response is null");
                            listener.onNativeAdFailToLoad(error);
                        }

                        return;
                    }

                    // Each loaded response gets its own data object holding the mediation adapter,
                    // which that object uses to report clicks and shows.
                    OctopusNativeAdData nativeAdData = new OctopusNativeAdData(nativeAdResponse, adapter);
                    nativeAds.add(nativeAdData);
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
        return nativeAd != null && nativeAd.isValid();
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            // With the field cleared, isValid returns false and the notices are skipped.
            nativeAd = null;
        }
    }
}
