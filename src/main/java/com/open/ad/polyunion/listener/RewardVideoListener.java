/*
 * Called from AdView.RewardRelay. onAdReady is followed at once by onVideoCached, and a completed
 * play fires onVideoComplete and then onAdReward.
 */
package com.open.ad.polyunion.listener;

import com.open.ad.polyunion.bean.CAdInfo;

/** The events of a reward video AdView. */
public interface RewardVideoListener {
    void onAdReady(int ecpm);

    void onVideoCached();

    void onAdShow(CAdInfo info);

    void onAdClick(String url);

    void onVideoComplete();

    void onAdReward();

    void onAdClose();

    void onAdFailed(String msg);
}
