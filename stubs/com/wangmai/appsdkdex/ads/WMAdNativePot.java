// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.appsdkdex.ads;

import android.content.Context;

import com.wangmai.common.Ilistener.XAdNativePotListener;
import com.wangmai.common.bean.WMAdSlot;
import com.wangmai.common.nativepot.NativeWMResponse;

public class WMAdNativePot extends WMAd {
    private final XAdNativePotListener listener;

    public WMAdNativePot(Context context, WMAdSlot slot, XAdNativePotListener listener) {
        super(context, slot);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdRequest();
        listener.onNativePresent(new NativeWMResponse(context, slot.getSlotId(), listener));
    }

    @Override
    protected void onNoAd(String msg) {
        listener.onNoAd(msg);
    }
}
