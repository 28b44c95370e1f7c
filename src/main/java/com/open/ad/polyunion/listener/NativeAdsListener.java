/*
 * Receives either a list of NativeAdsResponse objects or a failure message.
 */
package com.open.ad.polyunion.listener;

import com.open.ad.polyunion.view.NativeAdsResponse;

import java.util.List;

/** The result of a NativeAd load. */
public interface NativeAdsListener {
    void onAdReady(List<NativeAdsResponse> ads);

    void onAdFailed(String msg);
}
