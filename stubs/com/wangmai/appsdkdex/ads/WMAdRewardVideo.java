// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// The video ends standin.videoSeconds after its show (see standin.AdStandIn): a close after its end completes it and
// earns the reward, a close before earns nothing.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;
import android.os.Bundle;

import com.wangmai.common.Ilistener.XAdRewardVideoListener;
import com.wangmai.common.bean.WMAdSlot;

import java.util.function.BooleanSupplier;

import standin.AdStandIn;

public class WMAdRewardVideo extends WMAd {
    private final XAdRewardVideoListener listener;

    public WMAdRewardVideo(Activity activity, WMAdSlot slot, XAdRewardVideoListener listener) {
        super(activity, slot);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdRequest();
        listener.onAdLoad();
    }

    @Override
    protected void onNoAd(String msg) {
        listener.onNoAd(msg);
    }

    public void show(Activity activity) {
        if (!spend()) return;
        BooleanSupplier ended = AdStandIn.video();
        AdStandIn.showOver(activity, AdStandIn.view(activity, title(), listener::onExposure, listener::onClick, () -> {
            if (ended.getAsBoolean()) {
                listener.onVideoComplete();
                listener.onRewarded(true, new Bundle());
            }
            listener.onAdClose();
        }));
    }
}
