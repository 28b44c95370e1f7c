/*
 * AdView forwards its loaders' events here, and after an auction win it calls onAdReady with the
 * item's eCPM times 100.
 */
package com.open.ad.polyunion.listener;

import com.open.ad.polyunion.bean.CAdInfo;

/** The events of a splash, banner or interstitial AdView. */
public interface AdViewListener {
    void onAdReady(int ecpm);

    void onAdShow(CAdInfo info);

    void onAdClick();

    void onAdDismissed(String msg);

    void onAdFailed(String msg);
}
