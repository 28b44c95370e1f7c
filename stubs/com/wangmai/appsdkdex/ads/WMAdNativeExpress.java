// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// A template ad hands its rendered placeholder view to the listener.
package com.wangmai.appsdkdex.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wangmai.common.Ilistener.XAdNativeExpressListener;
import com.wangmai.common.bean.WMAdSlot;

import standin.AdStandIn;

public class WMAdNativeExpress extends WMAd {
    private final XAdNativeExpressListener listener;

    public WMAdNativeExpress(Context context, WMAdSlot slot, XAdNativeExpressListener listener) {
        super(context, slot);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdRequest();
        View view = AdStandIn.view(context, title(), listener::onExposure, listener::onClick, listener::onAdClose);
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.getWidth(), slot.getHeight()));
        listener.onADIsVideo(false);
        listener.onRenderSuccess(view, slot.getWidth(), slot.getHeight());
    }

    @Override
    protected void onNoAd(String msg) {
        listener.onNoAd(msg);
    }
}
