// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// The video ends standin.videoSeconds after its show (see standin.AdStandIn): a close after its end completes it and
// earns the reward, a close before earns nothing.
package com.octopus.ad;

import android.app.Activity;

import com.octopus.ad.internal.BaseAd;

import java.util.function.BooleanSupplier;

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
        BooleanSupplier ended = AdStandIn.video();
        AdStandIn.showOver(activity, AdStandIn.view(activity, "Octopus " + placementId,
                listener::onRewardVideoAdShown, listener::onRewardVideoAdClicked, () -> {
                    if (ended.getAsBoolean()) {
                        listener.onRewardVideoAdComplete();
                        listener.onRewarded(new RewardItem());
                    }
                    listener.onRewardVideoAdClosed();
                }));
    }
}
