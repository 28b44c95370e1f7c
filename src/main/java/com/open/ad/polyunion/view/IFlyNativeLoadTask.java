/*
 * Runs one iFly native request and turns its callbacks into a success or failure hand-off to the
 * native loader. The request carries the device OAID and the item's floor price as parameters. On
 * receive, the returned price is checked against the floor before the ad is tracked and reported.
 * fail() is shared by the bid rejection and the network error, so both are tracked and, while the
 * loader has not completed, reported.
 */
package com.open.ad.polyunion.view;

import android.content.Context;

import com.open.ad.polyunion.AdDataModel;
import com.open.ad.polyunion.AdEventTracker;
import com.open.ad.polyunion.AdLoadReport;
import com.open.ad.polyunion.DeviceInfoUtil;
import com.shu.priory.IFLYNativeAd;
import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.download.DownLoadDialogCallback;
import com.shu.priory.listener.IFLYAdListener;

import java.util.Collections;

/**
 * Loads one iFly native ad for the native loader: the price (yuan) becomes the eCPM; with bid mode 1 it must beat the
 * floor; the ad is handed on as a self-render response.
 */
public class IFlyNativeLoadTask implements Runnable {
    final BaseNativeAdLoader loader;
    final Context context;
    final AdDataModel.AdItem item;
    final AdLoadReport report;
    final int index;

    public IFlyNativeLoadTask(BaseNativeAdLoader loader, Context context, AdDataModel.AdItem item, AdLoadReport report, int index) {
        this.loader = loader;
        this.context = context;
        this.item = item;
        this.report = report;
        this.index = index;
    }

    void fail(String msg) {
        AdEventTracker.getInstance().trackError(item, "40000", msg);
        if (loader.loadCompleted.get()) return;
        loader.reportResult(report, item, msg);
        loader.onAdLoadFailed(report, msg);
    }

    @Override
    public void run() {
        IFLYNativeAd ad = new IFLYNativeAd(context, item.getSlotId());
        ad.setParameter("oaid", DeviceInfoUtil.getOaid());
        ad.setParameter("bid_floor", String.valueOf(item.getFloorPrice()));
        ad.loadAd(new IFLYAdListener() {
            public void onAdReceive() {
                loader.cancelTimeout();
                // A NaN price leaves the item's existing eCPM in place, and that value is what the
                // floor check below compares.
                if (!Double.isNaN(ad.getPrice())) item.setEcpm((float) ad.getPrice());
                // Only bid mode 1 is checked. A price equal to the floor also fails: a floor of
                // 3.0 and a price of 3.0 is rejected.
                if (item.getBidMode() == 1 && item.getEcpm() <= item.getFloorPrice()) {
                    fail("Bidding failure :竞价价格小于最低价");
                    return;
                }
                AdEventTracker.getInstance().trackLoaded(item);
                // Unlike fail(), loading is tracked before the completion check, so a late success
                // is still tracked but not reported or handed on.
                if (loader.loadCompleted.get()) return;
                loader.reportResult(report, item, "success");
                loader.onAdsLoaded(context, report, Collections.singletonList(NativeAdsResponse.self(context, ad, item, ad.getTitle(), ad.getDesc())),
                        item.getAdCount(), item, index);
            }

            public void onAdFailed(AdError error) {
                loader.cancelTimeout();
                fail("onNoAD: " + error.getErrorCode() + error.getErrorDescription());
            }

            public void onAdExposure() { }
            public void onAdClick() { }
            public void onAdClose() { }
            public boolean onShowDownloadDialog(DownloadDialogInfo info, DownLoadDialogCallback callback) { return false; }
            public void onConfirm() { }
            public void onCancel() { }
            public void onDownloading() { }
        });
    }
}
