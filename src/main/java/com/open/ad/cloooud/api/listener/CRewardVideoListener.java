/*
 * Callbacks for a reward video, from the ready ad data through show, click, completion, skip and
 * close.
 */
package com.open.ad.cloooud.api.listener;

import com.open.ad.polyunion.AdInfo2;

public interface CRewardVideoListener {
    void onAdReady(AdInfo2 info);

    void onAdShow();

    void onAdClick(String url);

    void onPlayCompleted();

    void onAdSkip();

    void onAdDismiss();

    void onAdFailed(String msg);
}
