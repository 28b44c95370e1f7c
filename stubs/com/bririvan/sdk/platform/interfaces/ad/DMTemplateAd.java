// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
package com.bririvan.sdk.platform.interfaces.ad;

public interface DMTemplateAd {
    interface RewardAdListener {
        void onAdShow();

        void onAdClick();

        void onReward();

        void onAdClose();

        void onVideoError();
    }
}
