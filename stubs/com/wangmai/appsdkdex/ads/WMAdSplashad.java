// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.wangmai.common.Ilistener.XAdSplashListener;
import com.wangmai.common.bean.WMAdSlot;

import standin.AdStandIn;

public class WMAdSplashad extends WMAd {
    private final XAdSplashListener listener;

    public WMAdSplashad(Activity activity, WMAdSlot slot, XAdSplashListener listener) {
        super(activity, slot);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdRequest();
    }

    @Override
    protected void onNoAd(String msg) {
        listener.onNoAd(msg);
    }

    public void show(ViewGroup container) {
        if (!spend()) return;
        container.addView(AdStandIn.view(context, title(), listener::onExposure, listener::onClick, listener::onAdDismissed),
                new ViewGroup.LayoutParams(-1, -1));
    }
}
