/*
 * Loads Octopus native ads through one of two loaders and relays their results to WindMill. loadAd
 * picks OctopusNativeAdAdapter or OctopusNativeAdLoader from the isExpressAd flag and passes
 * itself in as the load callback. Readiness, the ad list, destruction and bid notices are all
 * delegated to the chosen loader.
 */
package com.velrilio.octopus;

import android.content.Context;
import android.util.Log;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OctopusNativeAdapter extends WMCustomNativeAdapter implements NativeAdAdapterBase.NativeAdLoadCallback {
    private final String logTag = getClass().getSimpleName();

    /**
     * Replaced on each loadAd and null until the first load; every delegating method returns a
     * default or does nothing while it is null.
     */
    private NativeAdAdapterBase nativeAdLoader;

    @Override
    public void loadAd(final Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            if (context == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "loadAd with context is null"));
                return;
            }

            Log.d(logTag,"localExtra:" + localExtras + " serverExtra:" + serverExtras);

            // With no custom_info the express loader is used. When custom_info is present,
            // optBoolean gives false for a missing key, so "{}" selects OctopusNativeAdLoader.
            // Malformed JSON throws and ends in the catch below.
            boolean isExpressAd = true;
            String custom_info = (String) serverExtras.get("custom_info");
            if (null != custom_info) {
                JSONObject json = new JSONObject(custom_info);
                isExpressAd = json.optBoolean("isExpressAd");
            }

            String placementId = (String) serverExtras.get("placementId");
            Log.d(logTag, "loadAd:" + placementId + ":" + isExpressAd);

            if (isExpressAd) {
                nativeAdLoader = new OctopusNativeAdAdapter(context, this, this);
            } else {
                nativeAdLoader = new OctopusNativeAdLoader(this, this);
            }

            nativeAdLoader.loadAd(placementId, localExtras, serverExtras);
        } catch (Throwable r) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), r.getMessage()));
        }
    }

    @Override
    public void onNativeAdLoadSuccess(List<WMNativeAdData> ads, Object tag) {
        Log.d(logTag, "onNativeAdLoadSuccess:" + tag);

        if (getBiddingType() == 1) {
            // The loader passes the price as tag; a null tag is bid as "0".
            String ecpm = (tag != null)? String.valueOf(tag) : "0";
            callLoadBiddingSuccess(new BidPrice(ecpm));
        }

        callLoadSuccess(ads);
    }

    @Override
    public void onNativeAdFailToLoad(WMAdapterError error) {
        Log.d(logTag, "onNativeAdFailToLoad:" + error.toString());

        callLoadFail(error);
    }

    @Override
    public void destroyAd() {
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
    }

    @Override
    public boolean isReady() {
        if (nativeAdLoader != null) {
            return nativeAdLoader.isValid();
        }

        return false;
    }

    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        if (nativeAdLoader != null) {
            // Returns null when nothing has been loaded yet.
            return nativeAdLoader.getNativeAds();
        }

        return null;
    }

    @Override
    public void notifyBiddingResult(boolean win, String winPrice, Map<String, Object> loseRawBids) {
        Log.d(logTag, "notifyBiddingResult:" + win + ":" + winPrice);

        if (null != nativeAdLoader) {
            if (win) {
                // Unlike the other formats, the parsed price is passed as a double without
                // truncation.
                nativeAdLoader.sendWinNotice(Double.parseDouble(winPrice));
            } else {
                nativeAdLoader.sendLossNotice(Double.parseDouble(winPrice), "102", "");
            }
        }
    }
}
