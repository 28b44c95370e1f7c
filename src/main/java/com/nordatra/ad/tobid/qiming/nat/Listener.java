/*
 * Callback contract for native ad loading: success delivers one ad info with the wrapped ad list,
 * failure an error code and message, and per-ad events name the wrapper they concern.
 */
package com.nordatra.ad.tobid.qiming.nat;

import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;

public interface Listener {
    void onAdSuccess(BaseAdInfo adInfo, List<WMNativeAdData> list);

    void onAdFailed(int errCode, String msg);

    void onAdExpose(WMNativeAdData adData);

    void onAdClick(WMNativeAdData adData);

    void onAdClosed(WMNativeAdData adData);

    void onVideoStart();

    void onVideoFinish();

    void onVideoPause();

    void onVideError();

    void onAdRenderFailed(WMNativeAdData adData, int code, String msg);
}
