/*
 * Connects an ad SDK's splash AdView to a mediation splash slot; the ad is drawn into a
 * RelativeLayout the adapter owns. loadAd parses placementId from the custom_info JSON, creates
 * that layout, and passes it to the request as the splash container together with the full screen
 * size in dp. showAd later attaches the same layout to the host's container and asks the SDK to
 * render. SDK events map to splash callbacks, and a dismissal reports both skipped and closed.
 * Bidding type 1 sends a bid price, clamped at zero, before load success.
 */
package com.quabelio.qckj.tobid.adapter.cloooud;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.utils.LogUtil;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.Map;

import org.json.JSONObject;

/**
 * 开屏自定义适配器，广告位id取自 custom_info 中的 placementId
 */

public class CloooudCustomerSplash extends WMCustomSplashAdapter {

    /**
     * Set to true only by onAdReady and read together with the splash field in isReady.
     */
    private boolean isReady = false;

    /**
     * A new one is created on each load that parses successfully, and it is shared between the
     * request config and showAd. It must exist before showAd adds it to the host container.
     */
    protected RelativeLayout mSplashRootContainer;

    private AdView splash;

    /**
     * 加载广告
     * @param adContainer 广告容器，开屏特有参数
     */
    @Override
    public void loadAd(Activity activity, ViewGroup adContainer, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        String adPlaceId;
        try {
            // Any read or parse failure ends the load with error -1 before the container or view
            // is created.
            String customParamStr = (String) serverExtras.get("custom_info");
            JSONObject jsonObject = new JSONObject(customParamStr);
            adPlaceId = jsonObject.optString("placementId");
        } catch (Exception e){
            // 避免NPE和强转异常
            callLoadFail(new WMAdapterError(-1, "广告位id不合法"));
            return;
        }
        LogUtil.d("CloooudCustomerSplash : " + adPlaceId);
        // Built before the AdView so that the config can reference it; it uses the application
        // context rather than the activity.
        mSplashRootContainer = new RelativeLayout(activity.getApplicationContext());
        // Indexes 0 and 1 are used as width and height in dp, so the request covers the whole
        // screen.
        int[] arrays = Util.getScreenSizeInDP(activity);
        AdRequestConfig starAdRequestConfig = new AdRequestConfig.Builder()
                // 广告类型：开屏
                .AdType(20151019)
                // 超时时间
                .requestTimeOutMillis(10000)
                .AdType(20151019)
                // 广告位id
                .slotId(adPlaceId)
                // 宽高取屏幕尺寸(dp)
                .widthDp(arrays[0]).heightDp(arrays[1])
                // 开屏容器
                .splashContainer(mSplashRootContainer).requestTimeOutMillis(50000).build();
        splash = new AdView(activity, starAdRequestConfig);
        splash.setListener(new AdViewListener() {
            @Override
            public void onAdClick() {
                callSplashAdClick();
            }

            @Override
            public void onAdFailed(String s) {
                // SDK failures are reported with code 9999 and the SDK message.
                callLoadFail(new WMAdapterError(9999,s));
            }

            @Override
            public void onAdReady(int i) {
                isReady = true;
                if (isClientBidding()) {
                    // Example: in bidding mode, i = 200 sends BidPrice("200.0"), and i = -1 is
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
                LogUtil.d("CloooudCustomerSplash onAdShow: " );
                callSplashAdShow();
            }

            @Override
            public void onAdDismissed(String s) {
                // Each dismissal reports skipped and then closed, in that order, without reading
                // the SDK's string argument.
                callSplashAdSkipped();
                callSplashAdClosed();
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
    public void showAd(Activity activity, ViewGroup adContainer, Map<String, Object> localExtras) {
        // Both the view and the host container must be present; if either is missing, nothing is
        // shown and no callback fires.
        if (splash != null && adContainer != null) {
            // 开屏容器铺满父布局
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Attaches the layout the request config named as splash container, sized to fill the
            // parent, then asks the SDK to render into it.
            adContainer.addView(mSplashRootContainer, rllp);
            splash.showSplashAd();
        }
    }

    /**
     * 广告加载完成后，是否可以展示广告
     */
    @Override
    public boolean isReady() {
        return isReady && splash != null;
    }

    /**
     * 广告生命周期结束，销毁广告方法
     */
    @Override
    public void destroyAd() {
        // Guards against destroy being called before any loadAd has built the view.
        if (splash == null) {
            return;
        }
        splash.onDestroyAd();
    }

}
