/* Stand-in for the BBT ("BBS") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bbt.saas.api.mixNative;

import com.bbt.saas.config.exception.BbtError;

public interface NativeLoadListener {
    void onNativeAdLoaded(NativeAd ad);
    void onAdFailed(BbtError error);
}
