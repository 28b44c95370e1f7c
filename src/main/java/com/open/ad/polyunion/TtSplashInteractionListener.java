/*
 * Forwards CSJSplashAd show, click and close events for the loader held by a TtSplashLoadListener,
 * which attaches this listener after a successful render. Clicks and closes report to
 * AdEventTracker and then call the loader's view listener.
 */
package com.open.ad.polyunion;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.open.ad.polyunion.util.Log;

public class TtSplashInteractionListener implements CSJSplashAd.SplashAdListener {
    public final TtSplashLoadListener loadListener;

    public TtSplashInteractionListener(TtSplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Log.i("TT SplashAd onAdClicked 点击");
        AdEventTracker.getInstance().reportClick(SplashAdLoader.getAdData(loadListener.splashAdLoader));
        SplashAdLoader.getViewListener(loadListener.splashAdLoader).onAdClick();
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        Log.i("TT SplashAd onAdSkip 跳过");
        AdEventTracker.getInstance().reportClose(SplashAdLoader.getAdData(loadListener.splashAdLoader));
        // Every close type is treated alike: a close is reported and the ad dismissed with an
        // empty reason.
        SplashAdLoader.getViewListener(loadListener.splashAdLoader).onAdDismissed("");
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        Log.i("TT SplashAd onAdShow 展示");

        // The loader's loaded flag lets only a show that arrives while it is false update the
        // price, report the exposure and notify; later show callbacks do nothing.
        if (!SplashAdLoader.isAdLoaded(loadListener.splashAdLoader)) {
            SplashAdLoader.getAdData(loadListener.splashAdLoader).getPrice();
            // A non-empty show eCPM replaces the price after division by 100, so "350" becomes
            // 3.5; otherwise the earlier price is kept.
            if (ad.getMediationManager().getShowEcpm() != null && !TextUtils.isEmpty(ad.getMediationManager().getShowEcpm().getEcpm())) {
                float eCPM = Float.parseFloat(ad.getMediationManager().getShowEcpm().getEcpm());
                SplashAdLoader.getAdData(loadListener.splashAdLoader).setPrice(eCPM / 100);
            }
            SplashAdLoader.setAdLoaded(loadListener.splashAdLoader, true);
            AdEventTracker.getInstance().reportExposure(SplashAdLoader.getAdData(loadListener.splashAdLoader));
            SplashAdLoader.notifyShowFor(loadListener.splashAdLoader, loadListener.adContext, SplashAdLoader.getAdData(loadListener.splashAdLoader), SplashAdLoader.getViewListener(loadListener.splashAdLoader));
        }
    }
}
