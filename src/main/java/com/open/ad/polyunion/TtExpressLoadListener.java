/*
 * Handles the TOUTIAO express banner load for one BannerAd. A load keeps only the first ad and
 * applies the bid floor in bidding mode using the mediation best eCPM. It then attaches the
 * interaction, dislike and download listeners, sets the slide interval and calls render; success
 * is reported later from TtExpressInteractionListener.onRenderSuccess. Errors and empty results
 * are recorded and reported with no view unless the timeout has already fired.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.open.ad.polyunion.util.Log;

import java.util.List;

public class TtExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BannerAd bannerAd;
    public final Context context;

    public TtExpressLoadListener(BannerAd bannerAd, Context context) {
        this.bannerAd = bannerAd;
        this.context = context;
    }

    @Override
    public void onError(int code, String msg) {
        Log.i("TT ExpressBanner onError:请求失败 " + code + msg);
        bannerAd.cancelTimeout();
        AdEventTracker.getInstance().reportError(bannerAd.getAdInfo(), "40000", "onError: " + code + msg);
        if (bannerAd.finished.get()) {
            return;
        }
        bannerAd.addAdRecord(bannerAd.adInfo, msg);
        bannerAd.reporter.onLoadResult(bannerAd.getAdInfo(), null, "TT ExpressBanner onError: " + code + msg, bannerAd.finished.get(), bannerAd.eventCount++);

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        bannerAd.cancelTimeout();
        // With no context the callback returns silently after stopping the timer, so this source
        // reports no result.
        if (context == null) {
            return;
        }
        if (ads == null || ads.size() == 0) {
            AdEventTracker.getInstance().reportError(bannerAd.getAdInfo(), "40000", "onNativeExpressAdLoad: ads null");
            if (bannerAd.finished.get()) {
                return;
            }
            bannerAd.addAdRecord(bannerAd.adInfo, "onNativeExpressAdLoad: ads null");
            bannerAd.reporter.onLoadResult(bannerAd.getAdInfo(), null, "40010 TT onNativeExpressAdLoad: ads null", bannerAd.finished.get(), bannerAd.eventCount++);
            return;
        }
        // Only the first ad is used; any others in the list are ignored.
        bannerAd.ttExpressAd = ads.get(0);
        if (bannerAd.ttExpressAd == null) {
            // A null first element after the timeout still sends a response event; before the
            // timeout, the failure is recorded and reported.
            if (bannerAd.finished.get()) {
                AdEventTracker.getInstance().reportResponse(bannerAd.getAdInfo());
                return;
            }
            bannerAd.addAdRecord(bannerAd.adInfo, "onNativeExpressAdLoad: ads null");
            AdEventTracker.getInstance().reportError(bannerAd.getAdInfo(), "40000", "onNativeExpressAdLoad: ads null");
            bannerAd.reporter.onLoadResult(bannerAd.getAdInfo(), null, "40010 TT onNativeExpressAdLoad: ads null", bannerAd.finished.get(), bannerAd.eventCount++);
            return;
        }

        if (bannerAd.getAdInfo().getBiddingType() == 2 && bannerAd.ttExpressAd != null && bannerAd.getAdInfo().getSettleType() == 1) {
            // An empty best eCPM counts as 0. The value is in hundredths, so "2000" gives 20.0,
            // and it must be strictly greater than the floor.
            float price = TextUtils.isEmpty(bannerAd.ttExpressAd.getMediationManager().getBestEcpm().getEcpm()) ? 0.0f : Float.parseFloat(bannerAd.ttExpressAd.getMediationManager().getBestEcpm().getEcpm());
            bannerAd.getAdInfo().setPrice(price / 100);
            if ((price / 100) > bannerAd.getAdInfo().getBidFloor()) {
                bannerAd.getAdInfo().setPrice(price / 100);
                bannerAd.getAdInfo().setBidWin(true);
            } else {
                if (bannerAd.getAdInfo().getBiddingType() == 2) {
                    bannerAd.sendBiddingNotification(false, 2);
                }
                //上报失败事件
                AdEventTracker.getInstance().reportResponse(bannerAd.getAdInfo());
                if (bannerAd.finished.get()) {
                    return;
                }
                bannerAd.addAdRecord(bannerAd.adInfo, "Bidding failure :竞价价格小于最低价");
                Log.i("UnifiedBannerView Bidding failure :竞价价格小于最低价");
                if (bannerAd.reporter != null) {
                    bannerAd.reporter.onLoadResult(bannerAd.adInfo, null
                            , "TT ScreenVideo onNoAD: Bidding failure :竞价价格小于最低价", bannerAd.finished.get(), bannerAd.eventCount++);
                }
                return;
            }

        }
        Log.i("TT ExpressBanner 请求成功，ecpm:" + bannerAd.getAdInfo().getPrice());
        bannerAd.addAdRecord(bannerAd.adInfo, "success");
        AdEventTracker.getInstance().reportResponse(bannerAd.getAdInfo());
        // The interaction listener is set before render so that onRenderSuccess and onRenderFail
        // reach it.
        bannerAd.ttExpressAd.setExpressInteractionListener(new TtExpressInteractionListener(this));

        if (bannerAd.ttExpressAd != null) {
            // Dislike needs an Activity. With any other context the ad renders without a dislike
            // callback and only an error is logged.
            if (context instanceof Activity) {
                bannerAd.setDislikeCallback(bannerAd.ttExpressAd, (Activity) context);
            } else {
                Log.e("Banner广告需要传入Activity类型参数");
            }
        }
        BannerAd.DownloadStatusListener downloadListener = BannerAd.DownloadStatusListener.create(bannerAd.ttExpressAd);
        if (downloadListener != null) {
            bannerAd.ttExpressAd.setDownloadListener(downloadListener);
        }
        // refreshInterval is in seconds and the SDK receives milliseconds, so 30 becomes 30000. A
        // value of 0 or less leaves the slide interval unset.
        if (bannerAd.refreshInterval > 0) {
            bannerAd.ttExpressAd.setSlideIntervalTime(bannerAd.refreshInterval * 1000);
        }
        bannerAd.ttExpressAd.render();
    }

}
