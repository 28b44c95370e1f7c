/*
 * Defines the contract shared by the native ad loaders: loadAd starts a request whose outcome
 * arrives through NativeAdLoadCallback, and getNativeAds, isValid, the bidding notices and destroy
 * then act on that result.
 */
package com.velrilio.octopus;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

public abstract class NativeAdAdapterBase {
    public abstract void loadAd(String viewId, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract boolean isValid();

    public abstract List<WMNativeAdData> getNativeAds();

    public abstract void destroy();

    public abstract void sendWinNotice(double ecpm);

    public abstract void sendLossNotice(double winEcpm, String adnId, String reason);

    public interface NativeAdLoadCallback {
        void onNativeAdLoadSuccess(List<WMNativeAdData> nativeAds, Object obj);
        void onNativeAdFailToLoad(WMAdapterError wmAdapterError);
    }
}
