// Stand-in for the ToBid (WindMill) mediation SDK: base of a custom network's native adapter.
package com.velrilio.sdk.custom;

import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

public abstract class WMCustomNativeAdapter extends WMCustomAdapter {
    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract List<WMNativeAdData> getNativeAdDataList();

    /** The network's id that the strategy gives this custom network. */
    public int getChannelId() { return host != null ? host.entry.optInt("channelId") : 0; }

    public AdInfo getAdInFo() { return host != null ? host.adInfo : null; }

    public AdInfo getAdInFo(WMNativeAdData adData) { return getAdInFo(); }

    public void callLoadSuccess(List<WMNativeAdData> list) { event(WMAdapterHost.LOAD, list); }

    public void callNativeAdShow(WMNativeAdData adData) { event(WMAdapterHost.SHOW, adData); }

    public void callNativeAdClick(WMNativeAdData adData) { event(WMAdapterHost.CLICK, adData); }

    public void callNativeAdShowError(WMNativeAdData adData, WMAdapterError error) {
        event(WMAdapterHost.PLAY_ERROR, error);
    }
}
