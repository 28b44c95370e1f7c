/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.listener;

import com.ja.adx.qiming.ad.bean.InterstitialAdInfo;
import com.ja.adx.qiming.ad.error.Error;

public interface InterstitialAdListener {
    void onAdReceive(InterstitialAdInfo info);
    void onAdExpose(InterstitialAdInfo info);
    void onAdClick(InterstitialAdInfo info);
    void onAdClose(InterstitialAdInfo info);
    void onAdFailed(Error error);
    void onVideoStart(InterstitialAdInfo info);
    void onVideoPause(InterstitialAdInfo info);
    void onVideoFinish(InterstitialAdInfo info);
    void onVideoError(InterstitialAdInfo info);
}
