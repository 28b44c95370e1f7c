/*
 * Abstract native-ad loader contract: a subclass loads ads for an app id from local and server
 * extra maps, reports readiness, returns the loaded ad data and provides a destroy step.
 */
package com.quabelio.qckj.gm.adapter;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

public abstract class AdapterNativeAd {

    public abstract List<WMNativeAdData> getNativeAdDataList();

    public abstract void loadAd(String appId, Map<String, Object> localExtra, Map<String, Object> serverExtra
    );

    public abstract boolean isReady();

    public abstract void destroy();

    /**
     * Load result callback: a failure carries an adapter error, and a success carries the ad data
     * list plus a raw ad object.
     */
    public interface AdListener {
        void onNativeAdFailToLoad(WMAdapterError error);
        void onNativeAdLoadSuccess(List<WMNativeAdData> ads, Object adObject);
    }
}
