// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;

import com.wangmai.common.Ilistener.XAdInterstitialListener;
import com.wangmai.common.bean.WMAdSlot;

import standin.AdStandIn;

public class WMAdInterstitial extends WMAd {
    private final XAdInterstitialListener listener;

    public WMAdInterstitial(Activity activity, WMAdSlot slot, XAdInterstitialListener listener) {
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

    public void show(Activity activity) {
        if (!spend()) return;
        AdStandIn.showOver(activity, AdStandIn.view(activity, title(), listener::onExposure, listener::onClick, listener::onAdClose));
    }
}
