/*
 * Wraps an ad SDK's banner AdView for a mediation banner slot. loadAd parses placementId from the
 * custom_info JSON, sizes the request to the screen width in dp, and connects SDK events to the
 * base adapter's banner callbacks. After onAdReady, getBannerView returns that same AdView for the
 * host to place, and isReady reports true while the view exists. Bidding type 1 adds a bid-price
 * callback before load success.
 */
package com.quabelio.qckj.tobid.adapter.cloooud;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.Map;

import org.json.JSONObject;

/**
 * Banner 自定义适配器，广告位id取自 custom_info 中的 placementId
 */
public class CloooudCustomerBanner extends WMCustomBannerAdapter {


    /**
     * Only onAdReady writes this flag, setting it to true.
     */
    private boolean isReady = false;

    private AdView mBannerView;

    /**
     * 加载广告
     */
    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        String adPlaceId;
        // Any failure to read or parse custom_info ends the load with error code -1 before a view
        // is built.
        try {
            String customParamStr = (String) serverExtras.get("custom_info");
            JSONObject jsonObject = new JSONObject(customParamStr);
            adPlaceId = jsonObject.optString("placementId");
        } catch (Exception e){
            // 避免NPE和强转异常
            callLoadFail(new WMAdapterError(-1, "广告位id不合法"));
            return;
        }

        // Only index 0 is read, as the width; the request passes height 0.
        int[] arrays = Util.getScreenSizeInDP(activity);
        // This request uses a 50000 ms timeout, longer than the 10000 ms used for reward video.
        AdRequestConfig starAdRequestConfig = new AdRequestConfig.Builder()
                // 广告类型：Banner
                .AdType(20151018)
                // 广告位id
                .slotId(adPlaceId)
                // 宽度取屏幕宽度(dp)
                .widthDp(arrays[0]).heightDp(0).bannerInterval(0)
                // 超时时间
                .requestTimeOutMillis(50000).build();
        mBannerView = new AdView(activity, starAdRequestConfig);
        mBannerView.setListener(new AdViewListener() {
            @Override
            public void onAdClick() {
                callBannerAdClick();
            }

            @Override
            public void onAdFailed(String s) {
                // SDK failures are logged under the tag Cloooud, then reported with code 9999 and
                // the SDK message.
                Log.e("Cloooud","错误："+s);
                callLoadFail(new WMAdapterError(9999,s));
            }

            @Override
            public void onAdReady(int i) {
                isReady = true;
                if (isClientBidding()) {
                    // Example: in bidding mode, i = 0 sends BidPrice("0.0"), and i = 42 sends
                    // "42.0".
                    double ecpm = i;
                    if (ecpm < 0) {
                        ecpm = 0;
                    }
                    // A bidding load sends the bidding callback before the load success below.
                    callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
                }
                callLoadSuccess();
            }

            @Override
            public void onAdShow(CAdInfo cAdInfo) {
                callBannerAdShow();
            }

            @Override
            public void onAdDismissed(String s) {
                // Dismissal is reported as banner closed, and the SDK's message string is dropped.
                callBannerAdClosed();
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
     * 广告加载完成后，是否可以展示广告
     */
    @Override
    public boolean isReady() {
        return isReady && mBannerView != null;
    }

    /**
     * 广告生命周期结束，销毁广告方法
     */
    @Override
    public void destroyAd() {
        if (mBannerView == null) {
            return;
        }
        mBannerView.onDestroyAd();
    }

    @Override
    public View getBannerView() {
        // Returns the AdView itself, or null if loadAd never got past the config parse.
        return mBannerView;
    }
}
