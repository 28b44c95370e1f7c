// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// Watching lasts until the ad's close mark is clicked: closing completes the video and earns the reward.
package com.ubix.ssp.open.video;

import android.app.Activity;
import android.content.Context;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAd;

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
        AdStandIn.showOver(activity, AdStandIn.view(activity, "UBiX " + slotId, () -> {
            listener.onAdExposed();
            listener.onVideoPlayStarted();
        }, listener::onVideoClicked, () -> {
            listener.onVideoPlayCompleted();
            listener.onVideoRewarded();
            listener.onAdClosed();
        }));
    }
}
