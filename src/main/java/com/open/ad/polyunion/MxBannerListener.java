/*
 * Handles MX QYBanner events for one BannerAd along the same path as the GDT listener. On receipt
 * it converts the eCPM from hundredths, applies the bid floor in bidding mode and reports either
 * success or a loss. On failure it records the error and sends a loss notice through
 * sendBiddingNotification. Exposure, click and close go to AdEventTracker and the AdEventListener.
 */
package com.open.ad.polyunion;

import android.content.Context;

import com.open.ad.polyunion.util.Log;
import com.qy.sdk.ads.QYError;
import com.qy.sdk.ads.banner.QYBannerEventListener;

public class MxBannerListener implements QYBannerEventListener {
    public final BannerAd bannerAd;
    public final Context context;
    /**
     * Set on exposure. onClosed ignores closes until it is true, then clears it so that a repeated
     * close is ignored.
     */
    public boolean exposed = false;

    public MxBannerListener(BannerAd bannerAd, Context context) {
        this.bannerAd = bannerAd;
        this.context = context;
    }

    @Override
    public void onADReceive() {
        bannerAd.cancelTimeout();
        // Only a positive eCPM replaces the configured price, so 800 gives 8.0 and 0 keeps the
        // configured price.
        if (bannerAd.mxBanner != null && bannerAd.mxBanner.getECPM() > 0) {
            bannerAd.getAdInfo().setPrice(((float) bannerAd.mxBanner.getECPM()) / 100);
        }
        // The bidding check reads the raw eCPM again, so an eCPM of 0 means a price of 0, which
        // loses against any floor of 0 or more.
        if (bannerAd.getAdInfo().getBiddingType() == 2 && bannerAd.mxBanner != null && bannerAd.getAdInfo().getSettleType() == 1) {
            float price = (float) bannerAd.mxBanner.getECPM() / 100;
            if (price > bannerAd.getAdInfo().getBidFloor()) {
                bannerAd.getAdInfo().setPrice(price);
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
                    bannerAd.reporter.onLoadResult(bannerAd.adInfo, null, "MX BannerAd onNoAD: Bidding failure :竞价价格小于最低价", bannerAd.finished.get(), bannerAd.eventCount++);
                }
                return;
            }
        }
        Log.i("MX BannerAd 请求成功，ecpm:" + bannerAd.getAdInfo().getPrice());
        // 上报成功事件
        bannerAd.addAdRecord(bannerAd.adInfo, "success");
        AdEventTracker.getInstance().reportResponse(bannerAd.getAdInfo());
        // With no container nothing is reported, although the success record and the response
        // event have already been sent.
        if (bannerAd.reporter.getContainer() != null) {
            bannerAd.reporter.onLoadResult(bannerAd.adInfo, bannerAd, "", bannerAd.finished.get(), bannerAd.eventCount++);
        }
    }

    @Override
    public void onADFailed(QYError qyError) {
        Log.i("MX QYBanner onNoAD 请求失败");
        bannerAd.cancelTimeout();

        AdEventTracker.getInstance().reportError(bannerAd.adInfo, "40000", "onNoAD: " + qyError.getErrorCode() + qyError.getErrorMsg());
        if (bannerAd.finished.get()) {
            return;
        }
        bannerAd.addAdRecord(bannerAd.adInfo, "QYBanner onNoAD");
        if (bannerAd.getAdInfo().getBiddingType() == 2) {
            bannerAd.sendBiddingNotification(false, 2);
        }
        bannerAd.reporter.onLoadResult(bannerAd.adInfo, null, "MX QYBanner onNoAD: " + qyError.getErrorCode() + qyError.getErrorMsg(), bannerAd.finished.get(), bannerAd.eventCount++);

    }

    @Override
    public void onADExposed() {
        exposed = true;
        Log.i("MX QYBanner onADExposure 展示");
        if (bannerAd.logoView != null && bannerAd.logoView.getParent() == bannerAd.reporter.getContainer()) {
            bannerAd.reporter.getContainer().removeView(bannerAd.logoView);
        }
        //上报展示事件
        AdEventTracker.getInstance().reportShow(bannerAd.adInfo);
        // No win notice is sent here, unlike the GDT and IFLY exposure paths.
        bannerAd.notifyAdShow(context, bannerAd.adInfo, bannerAd.listener);

    }

    @Override
    public void onClosed() {
        if (!exposed) {
            return;
        }
        exposed = false;
        Log.i("MX QYBanner onADClosed");
        bannerAd.releaseContainer();
        AdEventTracker.getInstance().reportClose(bannerAd.adInfo);
        bannerAd.listener.onAdDismissed("");
    }

    @Override
    public void onADClicked() {
        Log.i("MX QYBanner onADClicked");
        AdEventTracker.getInstance().reportClick(bannerAd.adInfo);
        bannerAd.listener.onAdClick();
    }
}
