/*
 * Bridges the Qiming reward video SDK into the mediation SDK's custom reward adapter contract.
 * loadAd creates a RewardAd, attaches a listener that turns each Qiming callback into the matching
 * mediation call, and starts the request. The received RewardAdInfo is kept in a field that
 * showAd, isReady and destroyAd read later. The bidding flag is fixed at load time and decides
 * whether a price is reported on receive and how render and readiness are checked.
 */
package com.nordatra.ad.tobid.qiming;

import android.app.Activity;

import com.ja.adx.qiming.ad.RewardAd;
import com.ja.adx.qiming.ad.bean.RewardAdInfo;
import com.ja.adx.qiming.ad.listener.RewardAdListener;
import com.nordatra.ad.tobid.qiming.parse.AdExtraParse;
import com.nordatra.ad.tobid.qiming.parse.ServerExtraParse;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;

import java.util.HashMap;
import java.util.Map;

public class QimingRewardAdapter extends WMCustomRewardAdapter {
    /**
     * Holds the last ad received by the listener. It stays null until onAdReceive delivers a
     * non-null ad and is cleared again by destroyAd.
     */
    private RewardAdInfo rewardAdInfo;
    private boolean isBiddingSource;

    // 获取激励视频监听
    private RewardAdListener obtainRewardListener() {
        return new RewardAdListener() {
            @Override
            public void onAdReceive(RewardAdInfo rewardAdInfo) {
                // A null argument keeps any earlier stored ad, yet load success is still reported
                // below.
                if (null != rewardAdInfo) {
                    QimingRewardAdapter.this.rewardAdInfo = rewardAdInfo;
                }
                // Bidding sources report the ad's price before the plain load success call.
                if (isBiddingSource) {
                    QimingRewardAdapter.this.callLoadBiddingSuccess(AdExtraParse.getPrice(rewardAdInfo));
                }
                QimingRewardAdapter.this.callLoadSuccess();
            }

            @Override
            public void onAdExpose(RewardAdInfo rewardAdInfo) {
                QimingRewardAdapter.this.callVideoAdShow();
            }

            @Override
            public void onAdReward(RewardAdInfo rewardAdInfo) {
                QimingRewardAdapter.this.callVideoAdReward(true);
            }

            @Override
            public void onAdClick(RewardAdInfo rewardAdInfo) {
                QimingRewardAdapter.this.callVideoAdClick();
            }

            @Override
            public void onAdClose(RewardAdInfo rewardAdInfo) {
                QimingRewardAdapter.this.callVideoAdClosed();
            }

            @Override
            public void onAdFailed(com.ja.adx.qiming.ad.error.Error error) {
                QimingRewardAdapter.this.callLoadFail(AdExtraParse.parseError(error));
            }

            @Override
            public void onVideoCompleted(RewardAdInfo rewardAdInfo) {
                QimingRewardAdapter.this.callVideoAdPlayComplete();
            }

            @Override
            public void onVideoSkip(RewardAdInfo rewardAdInfo) {
                QimingRewardAdapter.this.callVideoAdSkipped();
            }

            @Override
            public void onVideoError(RewardAdInfo rewardAdInfo, String s) {
                // Video errors carry only a message, so the fixed code -1000 is paired with it to
                // build the adapter error.
                QimingRewardAdapter.this.callVideoAdPlayError(AdExtraParse.parseError(-1000, s));
            }
        };
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> info, Map<String, Object> parameter) {
        RewardAd rewardAd = new RewardAd(activity);
        rewardAd.setListener(obtainRewardListener());
        // Set before the request starts, because the receive callback reads this field to decide
        // whether to report a price.
        isBiddingSource = 1 == getBiddingType();
        rewardAd.loadAd(ServerExtraParse.getUnitId(parameter));
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> transformedInfo, Map<String, Object> parameter) {
        WMAdapterError adapterError = AdExtraParse.checkAdShowBaseCondition(rewardAdInfo, activity);
        if (adapterError != null) {
            callVideoAdPlayError(adapterError);
            return;
        }
        AdExtraParse.render(isBiddingSource, rewardAdInfo, activity);
    }

    @Override
    public boolean isReady() {
        return AdExtraParse.isAdReady(isBiddingSource, rewardAdInfo);
    }

    @Override
    public void destroyAd() {
        this.rewardAdInfo = null;
    }

}
