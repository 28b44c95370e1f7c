// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// The video ends standin.videoSeconds after its show (see standin.AdStandIn): a close after its end completes it and
// earns the reward, a close before earns nothing.
package com.ubix.ssp.open.video;

import android.app.Activity;
import android.content.Context;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAd;

import java.util.function.BooleanSupplier;

import standin.AdStandIn;

public class UBiXRewardVideoManager extends UBiXAd {
    private UBiXRewardVideoAdListener listener;

    public void loadRewardVideoAd(Context context, String slotId, UBiXRewardVideoAdListener listener) {
        setRequest(context, slotId);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoadSucceed();
        listener.onVideoCached();
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onError(error);
    }

    public void showRewardVideo(Activity activity) {
        if (!spend()) return;
        BooleanSupplier ended = AdStandIn.video();
        AdStandIn.showOver(activity, AdStandIn.view(activity, "UBiX " + slotId, () -> {
            listener.onAdExposed();
            listener.onVideoPlayStarted();
        }, listener::onVideoClicked, () -> {
            if (ended.getAsBoolean()) {
                listener.onVideoPlayCompleted();
                listener.onVideoRewarded();
            }
            listener.onAdClosed();
        }));
    }
}
