/*
 * Callbacks that a Cloooud ad view raises over its lifetime; only onAdReady hands over the loaded
 * ad's data.
 */
package com.open.ad.cloooud.api.listener;

import com.open.ad.polyunion.AdInfo2;

public interface CAdViewListener {
    void onAdReady(AdInfo2 info);

    void onAdShow();

    void onAdClick(String url);

    void onAdDismissed();

    void onAdFailed(String msg);

    void onPlayCompleted();

    void onAdSwitch();

    void onAdSkip();
}
