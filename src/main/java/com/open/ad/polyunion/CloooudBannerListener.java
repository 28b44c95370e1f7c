/*
 * Receives the CLOOOUD view's events for one BannerAd. A ready ad sets the item's price from a
 * value in hundredths, applies the bid floor in bidding mode, copies ids and notice URLs onto the
 * item and queues the success report. Shows, clicks and closes are reported to AdEventTracker and
 * then passed on through small tasks run on AsyncTaskRunner.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.api.listener.CAdViewListener;
import com.open.ad.polyunion.util.Log;

import java.util.ArrayList;

public class CloooudBannerListener implements CAdViewListener {
    public final BannerAd bannerAd;
    public final Context context;
    public final CAdView view;

    public CloooudBannerListener(BannerAd bannerAd, Context context, CAdView bannerAdView) {
        this.bannerAd = bannerAd;
        this.context = context;
        view = bannerAdView;
    }

    @Override
    public void onAdReady(AdInfo2 info) {
        // The timer is cancelled before the finished check, so a callback that arrives after the
        // timeout still stops it. A null info is dropped without any report.
        bannerAd.cancelTimeout();
        if (bannerAd.finished.get() || info == null) {
            return;
        }
        // For example, an info price of 250 becomes 2.5.
        bannerAd.getAdInfo().setPrice((float) info.price / 100);
        Log.i("adx loadCloooudBanner 请求成功: " + info.price);
        if(bannerAd.getAdInfo().getBiddingType() == 2 && bannerAd.getAdInfo().getSettleType() == 1){
            // The floor check is strict. On a loss the stored loss notice URL is fired, carrying
            // the price as text before the division by 100.
            if (info.price / 100f > bannerAd.getAdInfo().getBidFloor()){
                bannerAd.getAdInfo().setPrice((float) info.price / 100);
                bannerAd.getAdInfo().setBidWin(true);
            }else {
                if (bannerAd.getAdInfo().getBiddingType() == 2) {
                    bannerAd.sendBiddingNotification(false, 2);
                }
                if (!TextUtils.isEmpty(info.lossNoticeUrl)) {
                    AdTrackInfo trackInfo = new AdTrackInfo(info.trackId, 0, 0, 0, 0, 0, 0, 0L, 0L);
                    ArrayList<String> tracks = new ArrayList<>();
                    tracks.add(info.lossNoticeUrl);
                    GlobalConfig.trackUrls(context, tracks, String.valueOf(info.price), trackInfo);
                }
                //上报失败事件
                AdEventTracker.getInstance().reportResponse(bannerAd.getAdInfo());
                if (bannerAd.finished.get()) {
                    return;
                }
                bannerAd.addAdRecord(bannerAd.adInfo, "Bidding failure :竞价价格小于最低价");
                Log.i("CloooudBannerView Bidding failure :竞价价格小于最低价");
                if (bannerAd.reporter != null) {
                    bannerAd.reporter.onLoadResult(bannerAd.adInfo, null, "Cloooud banner onNoAD: Bidding failure :竞价价格小于最低价", bannerAd.finished.get(),bannerAd.eventCount++);
                }
                return;
            }
        }

        // The ids and URLs saved here are used later: onAdShow fires the stored win notice URL.
        AdEventTracker.getInstance().reportResponse(bannerAd.getAdInfo());
        bannerAd.getAdInfo().setCreativeId(info.creativeId);
        bannerAd.getAdInfo().setAdId(info.adId);
        bannerAd.getAdInfo().setRequestId(info.requestId);
        bannerAd.getAdInfo().setLossNoticeUrl(info.lossNoticeUrl);
        bannerAd.getAdInfo().setWinNoticeUrl(info.winNoticeUrl);
        bannerAd.getAdInfo().setTrackId(info.trackId);
        // cloooudView lets getDisplayView return this view, and the success report is deferred to
        // CloooudRenderedViewTask.
        bannerAd.cloooudView = view.getBannerTotalView();
        AsyncTaskRunner.execute(new CloooudRenderedViewTask(this));
    }

    @Override
    public void onAdFailed(String errMsg) {
        bannerAd.cancelTimeout();
        Log.i("adx loadCloooudBanner 请求失败: " + errMsg);

        AdEventTracker.getInstance().reportError(bannerAd.getAdInfo(), "40000", errMsg);
        if (bannerAd.finished.get()) {
            return;
        }
        bannerAd.addAdRecord(bannerAd.getAdInfo(), errMsg);
        bannerAd.reporter.onLoadResult(bannerAd.getAdInfo(), null, " banner " + errMsg, bannerAd.finished.get(), bannerAd.eventCount++);
    }

    @Override
    public void onAdShow() {
        // The win notice carries the price scaled back to hundredths, so a price of 2.5 is sent as
        // "250.0".
        if (!TextUtils.isEmpty(bannerAd.getAdInfo().getWinNoticeUrl())) {
            AdTrackInfo trackInfo = new AdTrackInfo(bannerAd.getAdInfo().getTrackId(), 0, 0,
                    0, 0, 0, 0,
                    0L, 0L);
            ArrayList<String> tracks = new ArrayList<>();
            tracks.add(bannerAd.getAdInfo().getWinNoticeUrl());
            GlobalConfig.trackUrls(context, tracks, String.valueOf(bannerAd.getAdInfo().getPrice() * 100), trackInfo);
        }
        AdEventTracker.getInstance().reportShow(bannerAd.getAdInfo());
        AsyncTaskRunner.execute(new CloooudShowTask(this));
    }

    @Override
    public void onAdSkip() {

    }

    @Override
    public void onPlayCompleted() {

    }

    @Override
    public void onAdSwitch() {

    }

    @Override
    public void onAdClick(String reserve) {
        AdEventTracker.getInstance().reportClick(bannerAd.getAdInfo());
        AsyncTaskRunner.execute(new CloooudClickTask(this));
    }


    @Override
    public void onAdDismissed() {
        AdEventTracker.getInstance().reportClose(bannerAd.getAdInfo());
        AsyncTaskRunner.execute(new CloooudDismissTask(this));
    }
}
