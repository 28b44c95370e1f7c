// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.octopus.ad;

public interface RewardVideoAdListener {
    void onRewardVideoAdLoaded();
    void onRewardVideoCached(boolean isVideo);
    void onRewardVideoAdShown();
    void onRewardVideoAdClicked();
    void onRewardVideoAdComplete();
    void onRewarded(RewardItem item);
    void onRewardVideoAdClosed();
    void onRewardVideoAdFailedToLoad(int errorCode);
}
