/*
 * Handles IFLY banner events for one IflyBannerLoader and its BannerAd. A received ad takes its
 * price straight from the SDK, applies the bid floor in bidding mode, and reports either success
 * or a loss. Exposure removes the logo, reports the show and calls sendBiddingNotification in
 * bidding mode. A close after exposure drops the IFLY view and tells the AdEventListener.
 */
package com.open.ad.polyunion;

import android.widget.Toast;

import com.open.ad.polyunion.util.Log;
import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.download.DownLoadDialogCallback;
import com.shu.priory.listener.IFLYAdListener;

public class IflyAdListener implements IFLYAdListener {
    public final IflyBannerLoader loader;
    /**
     * Set by onAdExposure; onAdClose uses it to tell a close after a real exposure from one before
     * it.
     */
    public boolean exposed;

    public IflyAdListener(IflyBannerLoader loader) {
        this.loader = loader;
        this.exposed = false;
    }

    @Override
    public void onAdReceive() {
        BannerAd bannerAd = loader.bannerAd;
        Log.i("IFly loadBanner 请求成功:" + bannerAd.iflyBannerAd.getPrice());
        bannerAd.cancelTimeout();
        // The SDK price is used unchanged, with no division by 100 as in the other sources. A NaN
        // price keeps the configured price.
        if (!Double.isNaN(bannerAd.iflyBannerAd.getPrice())) {
            loader.bannerAd.getAdInfo().setPrice((float) bannerAd.iflyBannerAd.getPrice());
        }
        AdEventTracker.getInstance().reportResponse(bannerAd.getAdInfo());
        // The floor check is strict, so a price of 3.0 against a floor of 3.0 loses.
        if (loader.bannerAd.getAdInfo().getBiddingType() == 2 && loader.bannerAd.getAdInfo().getSettleType() == 1) {
            if (loader.bannerAd.getAdInfo().getPrice() > loader.bannerAd.getAdInfo().getBidFloor()) {
                loader.bannerAd.getAdInfo().setBidWin(true);
            } else {
                loader.bannerAd.sendBiddingNotification(false, 2);
                if (bannerAd.finished.get()) {
                    return;
                }
                bannerAd.addAdRecord(bannerAd.getAdInfo(), "Bidding failure :竞价价格小于最低价");
                if (bannerAd.reporter != null) {
                    bannerAd.reporter.onLoadResult(bannerAd.getAdInfo(), null, "IFly onNoAD: Bidding failure :竞价价格小于最低价", bannerAd.finished.get(), bannerAd.eventCount++);
                }
                return;
            }
        }
        // Success reports this BannerAd without checking finished; the finished value is only
        // passed along.
        bannerAd.addAdRecord(bannerAd.getAdInfo(), "success");
        bannerAd.reporter.onLoadResult(bannerAd.getAdInfo(), bannerAd, "", bannerAd.finished.get(), bannerAd.eventCount++);
    }

    /**
     * 下载接口展示回调
     */
    @Override
    public boolean onShowDownloadDialog(DownloadDialogInfo dialogInfo, DownLoadDialogCallback callback) {
        // Hands the SDK's callback to the dialog shown by AdSdkHelper and returns true.
        Log.i("IFLY loadBanner onShowDownloadDialog");
        AdSdkHelper.showDownloadDialog(loader.context, dialogInfo, callback);
        return true;
    }

    @Override
    public void onConfirm() {
        Toast.makeText(loader.context, "开始下载...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDownloading() {

    }

    @Override
    public void onAdClick() {
        Log.i("IFly loadBanner onAdClick");
        AdEventTracker.getInstance().reportClick(loader.bannerAd.getAdInfo());
        if (loader.bannerAd.listener != null) {
            loader.bannerAd.listener.onAdClick();
        }
    }

    @Override
    public void onAdExposure() {
        BannerAd bannerAd = loader.bannerAd;
        Log.i("IFly loadBanner onAdExposure");

        exposed = true;
        if (bannerAd.logoView != null && bannerAd.logoView.getParent() == bannerAd.reporter.getContainer()) {
            bannerAd.reporter.getContainer().removeView(bannerAd.logoView);
        }
        //上报展示事件
        AdEventTracker.getInstance().reportShow(bannerAd.getAdInfo());
        bannerAd.notifyAdShow(loader.context, bannerAd.getAdInfo(), bannerAd.listener);
        if (loader.bannerAd.getAdInfo().getBiddingType() == 2) {
            loader.bannerAd.sendBiddingNotification(true, 2);
        }
    }

    @Override
    public void onAdFailed(AdError adError) {
        BannerAd bannerAd = loader.bannerAd;
        Log.i("IFly loadBanner 请求失败: " + adError.getErrorDescription());
        bannerAd.cancelTimeout();
        String msg = adError.getErrorCode() + "：" + adError.getMessage();
        //上报无广告事件
        AdEventTracker.getInstance().reportError(bannerAd.getAdInfo(), "40000", msg);
        if (bannerAd.finished.get()) {
            return;
        }
        bannerAd.addAdRecord(bannerAd.getAdInfo(), msg);
        bannerAd.reporter.onLoadResult(bannerAd.getAdInfo(), null, " banner " + msg, bannerAd.finished.get(), bannerAd.eventCount++);
    }

    @Override
    public void onAdClose() {
        BannerAd bannerAd = loader.bannerAd;
        // A close before exposure only drops the IFLY view, so getDisplayView and destroy skip it.
        // After exposure, a second close finds the view already null and is ignored.
        if(!exposed){
            bannerAd.iflyBannerAd = null;
            return;
        }else {
            if(bannerAd.iflyBannerAd == null){
                return;
            }
        }
        Log.i("IFly loadBanner onAdClose");
        bannerAd.iflyBannerAd = null;
        exposed =false;
        //上报关闭事件
        AdEventTracker.getInstance().reportClose(bannerAd.getAdInfo());
        if (bannerAd.listener != null) {
            bannerAd.listener.onAdDismissed("");
        }
    }
}
