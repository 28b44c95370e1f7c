/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.listener;

import com.ja.adx.qiming.ad.bean.SplashAdInfo;
import com.ja.adx.qiming.ad.error.Error;

public interface SplashAdListener {
    void onAdReceive(SplashAdInfo info);
    void onAdExpose(SplashAdInfo info);
    void onAdClick(SplashAdInfo info);
    void onAdTick(long millisLeft);
    void onAdSkip(SplashAdInfo info);
    void onAdClose(SplashAdInfo info);
    void onAdFailed(Error error);
}
