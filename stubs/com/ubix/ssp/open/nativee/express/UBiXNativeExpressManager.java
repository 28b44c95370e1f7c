// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open.nativee.express;

import android.content.Context;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAd;

import java.util.Collections;

public class UBiXNativeExpressManager extends UBiXAd {
    private UBiXNativeExpressAdListener listener;

    public void loadNativeExpressAd(Context context, String slotId, UBiXNativeExpressAdListener listener) {
        setRequest(context, slotId);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoadSucceed(Collections.singletonList(new NativeExpressAd(context, slotId, getPrice())));
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onAdLoadFailed(error);
    }
}
