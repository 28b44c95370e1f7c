/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.listener;

import com.ja.adx.qiming.ad.bean.RewardAdInfo;
import com.ja.adx.qiming.ad.error.Error;

public interface RewardAdListener {
    void onAdReceive(RewardAdInfo info);
    void onAdExpose(RewardAdInfo info);
    void onAdReward(RewardAdInfo info);
    void onAdClick(RewardAdInfo info);
    void onAdClose(RewardAdInfo info);
    void onAdFailed(Error error);
    void onVideoCompleted(RewardAdInfo info);
    void onVideoSkip(RewardAdInfo info);
    void onVideoError(RewardAdInfo info, String message);
}
