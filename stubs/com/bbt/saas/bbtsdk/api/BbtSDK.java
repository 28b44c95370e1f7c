/* Stand-in for the BBT ("BBS") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bbt.saas.bbtsdk.api;

import android.content.Context;

import com.bbt.saas.api.AdParams;
import com.bbt.saas.api.mixNative.NativeAd;
import com.bbt.saas.api.mixNative.NativeLoadListener;
import com.bbt.saas.config.exception.BbtError;

import standin.AdStandIn;

public class BbtSDK {
    public static void loadMixNative(Context context, AdParams params, NativeLoadListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("bbs")) l.onAdFailed(new BbtError(AdStandIn.NO_AD, "no ad"));
            else l.onNativeAdLoaded(new NativeAd(params.key));
        });
    }
}
