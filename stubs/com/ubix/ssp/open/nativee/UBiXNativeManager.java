// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open.nativee;

import android.content.Context;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAd;

import java.util.Collections;

public class UBiXNativeManager extends UBiXAd {
    private UBiXNativeAdListener listener;

    public void loadNativeAd(Context context, String slotId, UBiXNativeAdListener listener) {
        setRequest(context, slotId);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoadSucceed(Collections.singletonList(new NativeAd(slotId, getPrice())));
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onAdLoadFailed(error);
    }
}
