/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.listener;

import com.ja.adx.qiming.ad.model.INativeVideoAd;

public interface NativeVideoAdListener {
    void onVideoStart(INativeVideoAd ad);
    void onVideoFinish(INativeVideoAd ad);
    void onVideoPause(INativeVideoAd ad);
    void onVideoError(INativeVideoAd ad);
}
