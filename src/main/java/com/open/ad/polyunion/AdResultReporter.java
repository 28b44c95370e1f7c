/*
 * onLoadResult forwards straight to onResult, so implementers only need onResult and getContainer.
 */
package com.open.ad.polyunion;

import android.view.ViewGroup;

import com.open.ad.polyunion.AdDataModel.AdItem;

/** Receives a banner's or interstitial's result: the loaded ad (BannerAd, InterstitialAdManager) or null. */
public interface AdResultReporter {
    void onResult(AdItem item, Object ad, String msg, boolean timedOut, int seq);

    default void onLoadResult(AdItem item, Object ad, String msg, boolean timedOut, int seq) {
        onResult(item, ad, msg, timedOut, seq);
    }

    ViewGroup getContainer();
}
