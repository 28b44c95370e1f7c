/*
 * Adapts an ad SDK's interstitial AdView to a mediation interstitial slot. loadAd takes
 * placementId from the custom_info JSON, requests a fixed 300x300 dp creative, and passes SDK
 * click, failure, ready, show and dismiss events to the base adapter. Under bidding type 1, the
 * ready value becomes a bid price, clamped at zero, that is sent before load success. showAd,
 * isReady and destroyAd all use the AdView built by the most recent loadAd.
 */
package com.quabelio.qckj.tobid.adapter.cloooud;

import android.app.Activity;

import com.common.utils.LogUtil;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 插屏自定义适配器，广告位id取自 custom_info 中的 placementId
 */
public class CloooudCustomerInterstitial extends WMCustomInterstitialAdapter {


    /**
     * Set to true only by onAdReady; no shown code sets it back.
     */
    private boolean isReady = false;

    private AdView interstitialAd;

    /**
     * 加载广告
     */
    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        String adPlaceId;
        try {
            // A missing, non-String or malformed custom_info is reported as error -1, and the load
            // stops there.
            String customParamStr = (String) serverExtras.get("custom_info");
            JSONObject jsonObject = new JSONObject(customParamStr);
            adPlaceId = jsonObject.optString("placementId");
        } catch (Exception e){
            // 避免NPE和强转异常
            callLoadFail(new WMAdapterError(-1, "广告位id不合法"));
            return;
        }
        // This logs after parsing, so it shows optString's default if placementId was absent from
        // valid JSON.
        LogUtil.d("CloooudCustomerInterstitial : " + adPlaceId );
        // No timeout is set on this request, so whatever the builder uses by default applies.
        AdRequestConfig starAdRequestConfig = new AdRequestConfig.Builder()
                // 广告类型：插屏
                .AdType(20151020)
                // 广告位id
                .slotId(adPlaceId)
                // 宽高(dp)
                .widthDp(300).heightDp(300).build();
        interstitialAd = new AdView(activity, starAdRequestConfig);
        interstitialAd.setListener(new AdViewListener() {
            @Override
            public void onAdClick() {
                // Clicks, shows and dismissals for this format are reported through the base
                // adapter's video callbacks.
                callVideoAdClick();
            }

            @Override
            public void onAdFailed(String s) {
                LogUtil.d("CloooudCustomerInterstitial onAdFailed: " + s );
                // The failure message is logged and then passed on with code 9999.
                callLoadFail(new WMAdapterError(9999,s));
            }

            @Override
            public void onAdReady(int i) {
                isReady = true;
                if (isClientBidding()) {
                    // Example: in bidding mode, i = 80 sends BidPrice("80.0"), and i = -3 is
                    // clamped to "0.0".
                    double ecpm = i;
                    if (ecpm < 0) {
                        ecpm = 0;
                    }
                    callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
                }
                callLoadSuccess();
            }

            @Override
            public void onAdShow(CAdInfo cAdInfo) {
                LogUtil.d("CloooudCustomerInterstitial onAdShow: " );
                callVideoAdShow();
            }

            @Override
            public void onAdDismissed(String s) {
                callVideoAdClosed();
            }
        });
    }


    /**
     * 判断当前ADN是否是客户端竞价的ADN
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtras, Map<String, Object> serverExtras) {
        // With no view the call returns and fires no callback; SDK readiness is not rechecked
        // before showing.
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.showInterstialAd(activity);
    }

    /**
     * 广告加载完成后，是否可以展示广告
     */
    @Override
    public boolean isReady() {
        return isReady && interstitialAd != null;
    }

    /**
     * 广告生命周期结束，销毁广告方法
     */
    @Override
    public void destroyAd() {
        // Guards against destroy being called before any loadAd has built the view.
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.onDestroyAd();
    }

}
