/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.listener;

import com.ja.adx.qiming.ad.bean.BannerAdInfo;
import com.ja.adx.qiming.ad.error.Error;

public interface BannerAdListener {
    void onAdReceive(BannerAdInfo info);
    void onAdExpose(BannerAdInfo info);
    void onAdClick(BannerAdInfo info);
    void onAdClose(BannerAdInfo info);
    void onAdFailed(Error error);
}
