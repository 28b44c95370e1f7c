/*
 * Loads and shows an Octopus rewarded video and maps its lifecycle onto WindMill's reward
 * callbacks. loadAd builds a RewardVideoAd whose listener forwards reward, shown, completed,
 * clicked, closed and failed events. On load, the listener reports the bid price when the bidding
 * type is 1, then reports success. The WindMill user id and an optional octopus_extra string are
 * set on the ad before loading starts. showAd needs a prior load, destroyAd releases the ad, and
 * notifyBiddingResult sends an int-priced win or loss notice.
 */
package com.velrilio.octopus;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.octopus.ad.RewardItem;
import com.octopus.ad.RewardVideoAd;
import com.octopus.ad.RewardVideoAdListener;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class OctopusRewardAdapter extends WMCustomRewardAdapter {
    private final String logTag = getClass().getSimpleName();
    private RewardVideoAd rewardAd;

    @Override
    public void loadAd(final Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            if (activity == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "loadAd with activity is null"));
                return;
            }

            String placementId = (String) serverExtras.get("placementId");
            Log.d(logTag, "loadAd:" + placementId);

            rewardAd = new RewardVideoAd(activity, placementId, new RewardVideoAdListener() {

                @Override
                public void onRewarded(RewardItem item) {
                    Log.d(logTag, "onAdRewarded");
                    callVideoAdReward(true);
                }

                @Override
                public void onRewardVideoAdClosed() {
                    Log.d(logTag, "onAdRewardClosed");
                    callVideoAdClosed();
                }

                @Override
                public void onRewardVideoCached(boolean isVideo) {
                    // Cache readiness is only logged; WindMill learns of the load through
                    // onRewardVideoAdLoaded.
                    Log.d(logTag, "onAdRewardCached");
                }

                @Override
                public void onRewardVideoAdShown() {
                    Log.d(logTag, "onAdRewardShown");
                    callVideoAdShow();
                }

                @Override
                public void onRewardVideoAdComplete() {
                    Log.d(logTag, "onAdRewardVideoComplete");
                    callVideoAdPlayComplete();
                }

                @Override
                public void onRewardVideoAdClicked() {
                    Log.d(logTag, "onAdRewardClicked");
                    callVideoAdClick();
                }

                @Override
                public void onRewardVideoAdFailedToLoad(int error) {
                    Log.d(logTag, "onAdRewardFailedToLoad:" + error);

                    callLoadFail(new WMAdapterError(error,String.valueOf(error)));
                }

                @Override
                public void onRewardVideoAdLoaded() {
                    Log.d(logTag, "onAdRewardLoaded");

                    if (getBiddingType() == 1) {
                        // rewardAd is assigned before loadAd is called below, so its price is
                        // readable here.
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(rewardAd.getPrice())));
                    }

                    callLoadSuccess();
                }
            });

            // The user id is set only when non-empty, and both it and the extra data are applied
            // before loadAd is called.
            if (!TextUtils.isEmpty(getUserId())) {
                rewardAd.setUserId(getUserId());
            }
            if (localExtras !=null && localExtras.containsKey("octopus_extra")){
                // The value must be a String; any other type makes this cast throw, and the catch
                // reports that as a load failure.
                String octopusExtra = (String) localExtras.get("octopus_extra");
                rewardAd.setExtraData(octopusExtra);
            }

            rewardAd.openAdInNativeBrowser(true);
            rewardAd.loadAd();
        } catch (Throwable r) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), r.getMessage()));
        }
    }

    @Override
    public boolean isReady() {

        // Checked on each call, since an existing ad object can still report itself invalid.
        return null != rewardAd && rewardAd.isValid();
    }

    @Override
    public void showAd(Activity activity,HashMap<String,String> serverExtras, Map<String, Object> localExtras) {
        try {
            // A missing ad yields a play error instead of an exception; errors thrown by show are
            // reported the same way.
            if (null != rewardAd) {
                rewardAd.show(activity);
            } else {
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!"));
            }
        } catch (Throwable r) {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), r.getMessage()));
        }
    }

    @Override
    public void destroyAd() {
        if (null != rewardAd) {
            rewardAd.destroy();
            rewardAd = null;
        }
    }

    @Override
    public void notifyBiddingResult(boolean win, String winPrice, Map<String, Object> loseRawBids) {
        super.notifyBiddingResult(win, winPrice, loseRawBids);

        Log.d(logTag, "notifyBiddingResult " + win + ":" + winPrice);

        if (null != rewardAd) {
            if (win) {
                // "15.99" parses to 15.99 and is truncated to 15 for the notice.
                rewardAd.sendWinNotice((int) Double.parseDouble(winPrice));
            }else {
                rewardAd.sendLossNotice((int) Double.parseDouble(winPrice), "1002", "OTHER");
            }
        }
    }
}
