/*
 * Handles the CSJ splash load and render callbacks for one SplashAdLoader; load success does
 * nothing, and only a rendered ad is delivered. Load and render failures share one path. It
 * cancels the timeout timer and reports the error, and unless the loader has timed out it records
 * the error and sends a no-ad result. Under bidding, a rendered ad is priced from its best eCPM
 * and checked against the bid floor. It is then bound, placed in the loader's splash container and
 * returned as a result. After that a TtSplashInteractionListener and the loader's download
 * listener are attached to the ad.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.open.ad.polyunion.util.Log;

public class TtSplashLoadListener implements TTAdNative.CSJSplashAdListener {

    public final SplashAdLoader splashAdLoader;
    /**
     * Context used for show notifications in TtSplashInteractionListener and, when it is an
     * Activity, for SplashAdLoader.bindClickEye.
     */
    public final Context adContext;


    public TtSplashLoadListener(SplashAdLoader splashAdLoader, Context adContext) {
        this.splashAdLoader = splashAdLoader;
        this.adContext = adContext;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {

    }

    /**
     * Logs, then reports the failure the way a render failure is reported.
     */
    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Log.i("TT SplashAd onLoadFail: " + "请求失败 slotId = " + SplashAdLoader.getAdData(splashAdLoader).getSlotId() + ", errorCode = " + error.getCode() + ", errorMsg = " + error.getMsg());
        // The render-fail path reads only the error, never the ad, so passing null is harmless
        // here.
        onSplashRenderFail(null, error);
    }


    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        Log.i("TT SplashAd onRenderFail:请求失败22 " + error.getCode() + error.getMsg());
        // The timer is cancelled and the error reported even after a timeout; the timedOut check
        // suppresses only the record and the result.
        splashAdLoader.cancelTimeoutTimer();
        AdEventTracker.getInstance().reportError(SplashAdLoader.getAdData(splashAdLoader), "40000", "onError: " + error.getCode() + error.getMsg());
        if (splashAdLoader.timedOut.get()) return;
        SplashAdLoader.addRecordFor(splashAdLoader, SplashAdLoader.getAdData(splashAdLoader), "TT SplashAd onError: " + error.getCode() + error.getMsg());
        SplashAdLoader.getListener(splashAdLoader).onResult(SplashAdLoader.getAdData(splashAdLoader), null, "onError: " + error.getCode() + error.getMsg(), splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(splashAdLoader));
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        try {
            splashAdLoader.cancelTimeoutTimer();
            if (ad == null) {
                // A null ad is reported to the tracker under "40000", while its result message is
                // prefixed with "40004".
                AdEventTracker.getInstance().reportError(SplashAdLoader.getAdData(splashAdLoader), "40000", "onSplashAdLoad: ttSplashAd null");
                if (splashAdLoader.timedOut.get()) return;
                SplashAdLoader.addRecordFor(splashAdLoader, SplashAdLoader.getAdData(splashAdLoader), "onSplashAdLoad: ttSplashAd null");
                SplashAdLoader.getListener(splashAdLoader).onResult(SplashAdLoader.getAdData(splashAdLoader), null, "40004" + "onSplashAdLoad: ttSplashAd null", splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(splashAdLoader));
                return;
            }


            if (SplashAdLoader.getAdData(splashAdLoader).getBidType() == 2 && SplashAdLoader.getAdData(splashAdLoader).getSettleType() == 1) {

                // eCPM stays 0 when the best eCPM string is empty, giving a price of 0; a string
                // of "350" gives a price of 3.5.
                float eCPM = 0;
                if (!TextUtils.isEmpty(ad.getMediationManager().getBestEcpm().getEcpm())) {
                    eCPM = Float.parseFloat(ad.getMediationManager().getBestEcpm().getEcpm());
                }
                Log.i("TT SplashAd  " + ad.getMediationManager().getBestEcpm().getEcpm());
                SplashAdLoader.getAdData(splashAdLoader).setPrice(eCPM / 100);
                // Only a price strictly above the floor wins; a price equal to the floor loses.
                if (eCPM / 100 > SplashAdLoader.getAdData(splashAdLoader).getBidFloor()) {
                    SplashAdLoader.getAdData(splashAdLoader).setBidWin(true);
                } else {

                    // A losing bid counts as loaded, but it returns before the success record, the
                    // view binding and the listeners, so no interaction listener is attached.
                    AdEventTracker.getInstance().reportLoaded(SplashAdLoader.getAdData(splashAdLoader));
                    if (splashAdLoader.timedOut.get()) return;
                    SplashAdLoader.addRecordFor(splashAdLoader, SplashAdLoader.getAdData(splashAdLoader), "Bidding failure :竞价价格小于最低价");
                    if (SplashAdLoader.getListener(splashAdLoader) != null) {
                        SplashAdLoader.getListener(splashAdLoader).onResult(SplashAdLoader.getAdData(splashAdLoader), null,
                                "onNoAD: " + "Bidding failure :竞价价格小于最低价", splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(splashAdLoader));
                    }
                    return;
                }
            }


            Log.i("TT SplashAd onSplashAdLoad 请求成功" + SplashAdLoader.getAdData(splashAdLoader).getPrice() + "----" + SplashAdLoader.getAdData(splashAdLoader).getSlotId());
            // The success path records "success" and reports the load before any view is attached.
            SplashAdLoader.addRecordFor(splashAdLoader, SplashAdLoader.getAdData(splashAdLoader), "success");
            AdEventTracker.getInstance().reportLoaded(SplashAdLoader.getAdData(splashAdLoader));

            View splashView = ad.getSplashView();

            // Binding the click eye needs an Activity; with any other context it is skipped.
            if (adContext instanceof Activity) {
                SplashAdLoader.bindClickEye(splashAdLoader, (Activity) adContext, ad, splashView);
            }

            // removeAllViews clears the container before the new splash view goes in. Without a
            // container no result is sent, but the listeners below are still attached.
            if (SplashAdLoader.getSplashContainer(splashAdLoader) != null) {
                SplashAdLoader.getSplashContainer(splashAdLoader).removeAllViews();
                SplashAdLoader.getSplashContainer(splashAdLoader).addView(splashView);
                AdResultParams c = new AdResultParams();
                c.setSelfRef(SplashAdLoader.getSelfRef(splashAdLoader));
                c.setSplashContainer(SplashAdLoader.getSplashContainer(splashAdLoader));
                c.setTtAdNative(SplashAdLoader.getTtAdNative(splashAdLoader));
                SplashAdLoader.getListener(splashAdLoader).onResult(SplashAdLoader.getAdData(splashAdLoader), c, "", splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(splashAdLoader));
            }


            // The interaction and download listeners are attached only after the result is sent;
            // show, click and close events then reach TtSplashInteractionListener.
            ad.setSplashAdListener(new TtSplashInteractionListener(this));
            SplashAdLoader.bindDownloadListener(splashAdLoader, ad);

        } catch (Throwable e) {
            // Reached for any throwable above, for example a NumberFormatException from a
            // non-numeric eCPM string; the result carries the exception message.
            if (SplashAdLoader.getListener(splashAdLoader) != null) {
                SplashAdLoader.getListener(splashAdLoader).onResult(SplashAdLoader.getAdData(splashAdLoader), null,
                        "onNoAD: " + e.getMessage(), splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(splashAdLoader));
            }
        }

    }

}
