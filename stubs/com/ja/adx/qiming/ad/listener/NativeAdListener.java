/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.listener;

import com.ja.adx.qiming.ad.bean.NativeAdInfo;
import com.ja.adx.qiming.ad.error.Error;
import java.util.List;

public interface NativeAdListener {
    void onAdFailed(Error error);
    void onAdExpose(NativeAdInfo info);
    void onAdClose(NativeAdInfo info);
    void onAdClick(NativeAdInfo info);
    void onAdReceive(List<NativeAdInfo> list);
    void onRenderFailed(NativeAdInfo info, Error error);
}
