/*
 * Connects a mediation reward-video slot to an ad SDK's AdView. loadAd reads placementId from the
 * JSON string stored under custom_info in serverExtras, builds a request config, and registers a
 * listener. That listener passes each SDK event to the matching base-adapter callback. The isReady
 * flag is set only in onAdReady, and it must be combined with the AdView field before isReady
 * returns true. showAd and destroyAd act on the AdView built by the latest loadAd, so loadAd must
 * run first.
 */
package com.quabelio.qckj.tobid.adapter.cloooud;

import android.app.Activity;

import com.common.utils.LogUtil;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.RewardVideoListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频自定义适配器，广告位id取自 custom_info 中的 placementId
 */
public class CloooudCustomRewardVideo extends WMCustomRewardAdapter {

    /**
     * Only onAdReady writes this flag, and it only ever sets it to true.
     */
    private boolean isReady = false;

    /**
     * Replaced on every loadAd that gets past parsing; a failed parse returns early and leaves any
     * earlier view in place.
     */
    private AdView rewardVideo;

    /**
     * 加载广告
     */
    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        LogUtil.d("CloooudCustomRewardVideo : " + serverExtras.toString());
        String adPlaceId;
        // A missing custom_info, a non-String value or malformed JSON throws and ends up in the
        // catch. Valid JSON without placementId does not throw, because optString returns its
        // default instead.
        try {
            String customParamStr = (String) serverExtras.get("custom_info");
            JSONObject jsonObject = new JSONObject(customParamStr);
            adPlaceId = jsonObject.optString("placementId");
        } catch (Exception e){
            // 避免NPE和强转异常
            callLoadFail(new WMAdapterError(-1, "广告位id不合法"));
            return;
        }
        AdRequestConfig starAdRequestConfig = new AdRequestConfig.Builder()
                // 广告类型：激励视频
                .AdType(20151021)
                // 超时时间
                .requestTimeOutMillis(10000)
                // 广告位id
                .slotId(adPlaceId).build();
        rewardVideo = new AdView(activity, starAdRequestConfig);
        // Most SDK events map one-to-one to a base-adapter callback; onVideoCached is left empty,
        // so caching reports nothing.
        rewardVideo.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onAdFailed(String s) {
                callLoadFail(new WMAdapterError(9999,s));
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoComplete() {
                callVideoAdPlayComplete();
            }

            @Override
            public void onAdReward() {
                // Reward is always reported as granted, because the SDK callback passes no
                // verification result to forward.
                callVideoAdReward(true);
            }

            @Override
            public void onAdClose() {
                callVideoAdClosed();
            }

            @Override
            public void onAdReady(int i) {
                isReady = true;
                if (isClientBidding()) {
                    // Example: in bidding mode, i = 150 widens to 150.0 and sends
                    // BidPrice("150.0"); i = -5 is clamped and sends "0.0".
                    double ecpm = i;
                    if (ecpm < 0) {
                        ecpm = 0;
                    }
                    // In client bidding the bidding callback comes first; every load then sends
                    // the plain load success.
                    callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
                }
                callLoadSuccess();
            }

            @Override
            public void onAdShow(CAdInfo cAdInfo) {
                callVideoAdShow();
            }

            @Override
            public void onAdClick(String s) {
                callVideoAdClick();
            }
        });
    }

    /**
     * 判断当前ADN是否是客户端竞价的ADN
     */
    public boolean isClientBidding() {
        // Only bidding type 1 counts as client bidding; any other value skips the bid-price
        // callback in onAdReady.
        return getBiddingType() == 1;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtras, Map<String, Object> serverExtras) {
        // Shows only when the SDK also reports the video ready through isRewardVideoOk. Otherwise
        // the call returns with no show or error callback.
        if (rewardVideo != null && rewardVideo.isRewardVideoOk()){
            rewardVideo.showRewardVideoAd(activity);
        }
    }

    /**
     * 广告加载完成后，是否可以展示广告
     */
    @Override
    public boolean isReady() {
        return isReady&&rewardVideo!=null;
    }

    /**
     * 广告生命周期结束，销毁广告方法
     */
    @Override
    public void destroyAd() {
        // Guards against destroyAd being called before any loadAd has built the view.
        if (rewardVideo != null) {
            rewardVideo.onDestroyAd();
        }
    }
}
