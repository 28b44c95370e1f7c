/*
 * Receives the cloud ad callbacks for one SplashAdLoader and turns them into changes to its ad
 * data, AdEventTracker reports, and calls to its result or view listener. Ready and failed loads
 * first cancel the loader's timeout timer. Failure paths stop once the loader's timedOut flag is
 * set, and results that are delivered carry its current value. A ready ad is copied into the
 * shared ad data and, under bidding, checked against the bid floor. Click, dismiss, show and skip
 * events report to the tracker, then post a matching Runnable through AsyncTaskRunner, which calls
 * the view listener.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.cloooud.api.listener.CAdViewListener;
import com.open.ad.polyunion.util.Log;

import java.util.ArrayList;

public class CloudSplashListener implements CAdViewListener {
    /**
     * Context passed to GlobalConfig.sendTrackInfo for the loss-notice and exposure pings, and to
     * ExposureRunnable.
     */
    public final Context adContext;
    public final SplashAdLoader splashAdLoader;

    public CloudSplashListener(SplashAdLoader splashAdLoader, Context adContext) {
        this.splashAdLoader = splashAdLoader;
        this.adContext = adContext;
    }

    @Override
    public void onAdFailed(String err) {
        Log.i("adx loadCloooudSplashAd 请求失败: " + err);
        // The timer is cancelled and the error reported whether or not the load has already timed
        // out; only delivery of the result is skipped after a timeout.
        splashAdLoader.cancelTimeoutTimer();
        AdEventTracker.getInstance().reportError(SplashAdLoader.getAdData(splashAdLoader), "40000", "onError: " + err);
        if (splashAdLoader.timedOut.get()) return;
        // The no-ad result is posted rather than sent inline; NoAdRunnable records it on the
        // loader and calls the result listener.
        AsyncTaskRunner.post(new NoAdRunnable(this, err));
    }

    @Override
    public void onAdReady(AdInfo2 params) {
        splashAdLoader.cancelTimeoutTimer();
        Log.i("adx loadCloooudSplashAd 请求成功: " + params.price);
        // The cloud price is divided by 100 before it is stored, so a price of 250 is stored as
        // 2.5.
        SplashAdLoader.getAdData(splashAdLoader).setPrice((float) params.price / 100);
        // The bid floor is checked only when bid type is 2 and settle type is 1; any other
        // combination accepts the ad without a floor check.
        if (SplashAdLoader.getAdData(splashAdLoader).getBidType() == 2 && SplashAdLoader.getAdData(splashAdLoader).getSettleType() == 1) {
            // A bid wins only when it is strictly above the floor; 200 against a floor of 2.0
            // gives 2.0, which is not above the floor and so counts as a loss.
            if (!(params.price / 100.0F <= SplashAdLoader.getAdData(splashAdLoader).getBidFloor())) {
                SplashAdLoader.getAdData(splashAdLoader).setBidWin(true);
            } else {
                // On a loss the loss-notice URL, if not empty, is pinged with the raw price, so 250
                // is sent as "250".
                if (!TextUtils.isEmpty(params.lossNoticeUrl)) {
                    AdTrackInfo info = new AdTrackInfo(params.adId, 0, 0, 0, 0, 0, 0, 0L, 0L);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(params.lossNoticeUrl);
                    GlobalConfig.sendTrackInfo(adContext, list, "" + params.price, info);
                }

                // A losing bid is still reported as loaded before the timeout check, then it is
                // recorded and sent with null result params, so the caller gets no ad.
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

        // Winning ads and ads without a bid check copy the creative fields into the shared ad
        // data; the win notice URL becomes the exposure URL that onAdShow later pings.
        AdEventTracker.getInstance().reportLoaded(SplashAdLoader.getAdData(splashAdLoader));
        SplashAdLoader.getAdData(splashAdLoader).setTitle(params.title);
        SplashAdLoader.getAdData(splashAdLoader).setDesc(params.desc);
        SplashAdLoader.getAdData(splashAdLoader).setPicUrl(params.picUrl);
        SplashAdLoader.getAdData(splashAdLoader).setClickUrl(params.clickUrl);
        SplashAdLoader.getAdData(splashAdLoader).setImageUrl(params.imageUrl);
        SplashAdLoader.getAdData(splashAdLoader).setAdId(params.adId);
        SplashAdLoader.getAdData(splashAdLoader).setExposureUrl(params.winNoticeUrl);

        // The result params carry the loader's own reference, its splash container and its cloud
        // view, which the caller needs to show the ad.
        AdResultParams c = new AdResultParams();
        c.setSelfRef(SplashAdLoader.getSelfRef(splashAdLoader));
        c.setSplashContainer(SplashAdLoader.getSplashContainer(splashAdLoader));
        c.setCloudView(SplashAdLoader.getCloudView(splashAdLoader));
        SplashAdLoader.getListener(splashAdLoader).onResult(SplashAdLoader.getAdData(splashAdLoader), c, "", splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(splashAdLoader));
    }

    @Override
    public void onAdClick(String price) {
        // The click is reported at once, but the view listener hears of it only when the posted
        // ClickRunnable runs.
        AdEventTracker.getInstance().reportClick(SplashAdLoader.getAdData(splashAdLoader));
        AsyncTaskRunner.post(new ClickRunnable(this));
    }

    @Override
    public void onAdDismissed() {
        AdEventTracker.getInstance().reportClose(SplashAdLoader.getAdData(splashAdLoader));
        AsyncTaskRunner.post(new DismissRunnable(this));
    }

    @Override
    public void onAdShow() {
        android.util.Log.e("CLOOOUD_", "url = " + SplashAdLoader.getAdData(splashAdLoader).getExposureUrl() + "\n" + SplashAdLoader.getAdData(splashAdLoader).getClickUrl());

        // The exposure URL is set only from winNoticeUrl in onAdReady; when it is empty no ping is
        // sent, but the exposure is still reported.
        if (!TextUtils.isEmpty(SplashAdLoader.getAdData(splashAdLoader).getExposureUrl())) {
            AdTrackInfo info = new AdTrackInfo(SplashAdLoader.getAdData(splashAdLoader).getAdId(), 0, 0, 0, 0, 0, 0, 0L, 0L);
            ArrayList<String> list = new ArrayList<>();
            list.add(SplashAdLoader.getAdData(splashAdLoader).getExposureUrl());
            // The stored price is multiplied back by 100 for the ping, so a stored 2.5 is sent as
            // "250.0".
            GlobalConfig.sendTrackInfo(adContext, list, "" + SplashAdLoader.getAdData(splashAdLoader).getPrice() * 100, info);
        }
        AdEventTracker.getInstance().reportExposure(SplashAdLoader.getAdData(splashAdLoader));
        AsyncTaskRunner.post(new ExposureRunnable(this));
    }

    @Override
    public void onAdSkip() {
        // A skip is reported as a close, just as a dismiss is, and ends in onAdDismissed through
        // SkipDismissRunnable.
        AdEventTracker.getInstance().reportClose(SplashAdLoader.getAdData(splashAdLoader));
        AsyncTaskRunner.post(new SkipDismissRunnable(this));

    }

    /**
     * Left empty, so a switch produces no report and no callback.
     */
    @Override
    public void onAdSwitch() {

    }

    /**
     * Left empty, so play completion produces no report and no callback.
     */
    @Override
    public void onPlayCompleted() {

    }
}
