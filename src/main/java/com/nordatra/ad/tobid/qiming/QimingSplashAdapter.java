/*
 * Bridges the Qiming splash SDK into the mediation SDK's custom splash adapter contract. loadAd
 * creates a SplashAd, attaches a listener that maps Qiming events to splash callbacks, and
 * requests the unit; the received SplashAdInfo is stored for showAd. showAd checks the stored ad,
 * the activity and the container. It then resets the skip view's layout, replaces the container's
 * children with the splash view and renders. destroyAd drops both the SplashAd and the stored
 * info.
 */
package com.nordatra.ad.tobid.qiming;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ja.adx.qiming.ad.SplashAd;
import com.ja.adx.qiming.ad.bean.SplashAdInfo;
import com.ja.adx.qiming.ad.listener.SplashAdListener;
import com.nordatra.ad.tobid.qiming.parse.AdExtraParse;
import com.nordatra.ad.tobid.qiming.parse.ServerExtraParse;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;

import java.util.Map;

public class QimingSplashAdapter extends WMCustomSplashAdapter {
    private SplashAd splashAd;
    /**
     * Set only from a non-null onAdReceive argument; showAd and isReady read it.
     */
    private SplashAdInfo splashAdInfo;
    private boolean isBiddingSource;

    // 获取开屏广告事件监听
    private SplashAdListener obtainSplashListener() {
        return new SplashAdListener() {
            @Override
            public void onAdReceive(SplashAdInfo splashAdInfo) {
                if (null != splashAdInfo) {
                    QimingSplashAdapter.this.splashAdInfo = splashAdInfo;
                }
                if (isBiddingSource) {
                    QimingSplashAdapter.this.callLoadBiddingSuccess(AdExtraParse.getPrice(splashAdInfo));
                }
                QimingSplashAdapter.this.callLoadSuccess();
            }

            @Override
            public void onAdExpose(SplashAdInfo splashAdInfo) {
                QimingSplashAdapter.this.callSplashAdShow();
            }

            @Override
            public void onAdClick(SplashAdInfo splashAdInfo) {
                QimingSplashAdapter.this.callSplashAdClick();
            }

            @Override
            public void onAdTick(long l) {
            }

            @Override
            public void onAdSkip(SplashAdInfo splashAdInfo) {
                QimingSplashAdapter.this.callSplashAdSkipped();
            }

            @Override
            public void onAdClose(SplashAdInfo splashAdInfo) {
                QimingSplashAdapter.this.callSplashAdClosed();
            }

            @Override
            public void onAdFailed(com.ja.adx.qiming.ad.error.Error error) {
                QimingSplashAdapter.this.callLoadFail(AdExtraParse.parseError(error));
            }
        };
    }

    @Override
    public void loadAd(Activity activity, ViewGroup viewGroup, Map<String, Object> result, Map<String, Object> parameter) {
        splashAd = new SplashAd(activity);
        splashAd.setListener(obtainSplashListener());
        isBiddingSource = 1 == getBiddingType();
        // The bidding flag is set before the request so that onAdReceive knows whether to report
        // the ad's price ahead of load success.
        splashAd.loadAd(ServerExtraParse.getUnitId(parameter));
    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup, Map<String, Object> info) {
        WMAdapterError adapterError = AdExtraParse.checkAdShowBaseCondition(splashAdInfo, activity, viewGroup);
        if (adapterError != null) {
            callSplashAdShowError(adapterError);
            return;
        }
        // The skip view is taken from the SplashAd object, not from the info, and is reset before
        // the splash view is attached.
        adjustSkipPosition();
        // Clearing first leaves the splash view as the container's only child.
        viewGroup.removeAllViews();
        viewGroup.addView(splashAdInfo.getSplashAdView());
        AdExtraParse.render(isBiddingSource, splashAdInfo, activity);
    }

    // 调整跳过按钮位置
    private void adjustSkipPosition() {
        // Any failure here is caught and printed, including a null SplashAd after destroyAd or a
        // null skip view, so showing goes on with the skip view's existing layout.
        try {
            View counter = splashAd.getSkipView();
            // Replaces any existing layout params with wrap-content sizes and zero margins.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // No top margin is set, so the skip view stays within the visible area of the screen.
            counter.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReady() {
        return AdExtraParse.isAdReady(isBiddingSource, splashAdInfo);
    }

    @Override
    public void destroyAd() {
        this.splashAdInfo = null;
        this.splashAd = null;
    }

}
