// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// Setting "funlink.express=false" makes the mixed native ads self-rendered (default: express, rendered by the SDK).
package com.fl.saas.ydsdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.config.exception.YdError;

import standin.AdStandIn;

public final class YdSDK {
    private YdSDK() {
    }

    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("funlink") || TextUtils.isEmpty(params.key)) {
                listener.onAdFailed(new YdError(AdStandIn.NO_AD, "no ad for " + params.key));
            } else {
                listener.onNativeAdLoaded(new NativeAd(context, params, !"false".equals(System.getProperty("funlink.express"))));
            }
        });
    }
}
