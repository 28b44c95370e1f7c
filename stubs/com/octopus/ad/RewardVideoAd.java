// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// Watching lasts until the ad's close mark is clicked: closing completes the video and earns the reward.
package com.octopus.ad;

import android.app.Activity;

import com.octopus.ad.internal.BaseAd;

import standin.AdStandIn;

public class RewardVideoAd extends BaseAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String placementId, RewardVideoAdListener listener) {
        super(activity, placementId);
        this.listener = listener;
    }

    public void setUserId(String userId) {
    }

    public void setExtraData(String extra) {
    }

    @Override
    protected void onLoaded() {
        listener.onRewardVideoAdLoaded();
        listener.onRewardVideoCached(true);
    }

    @Override
    protected void onFailed(int code) {
        listener.onRewardVideoAdFailedToLoad(code);
    }

    public void show(Activity activity) {
        if (!isValid()) return;
        spend();
        AdStandIn.showOver(activity, AdStandIn.view(activity, "Octopus " + placementId,
                listener::onRewardVideoAdShown, listener::onRewardVideoAdClicked, () -> {
                    listener.onRewardVideoAdComplete();
                    listener.onRewarded(new RewardItem());
                    listener.onRewardVideoAdClosed();
                }));
    }
}
