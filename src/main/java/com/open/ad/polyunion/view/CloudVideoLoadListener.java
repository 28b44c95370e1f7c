/*
 * Turns a Cloooud native video load into template responses and hands them to the owning loader,
 * or hands the failure on. Both callbacks first cancel the loader's timeout, then check the
 * loader's loadCompleted flag, so an answer arriving after the load has finished is not reported
 * again. Each response's show, click and close are bridged from the Cloooud NativeListener to that
 * response and its action listener.
 */
package com.open.ad.polyunion.view;

import android.content.Context;

import com.open.ad.cloooud.api.CNativeVideoAd;
import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.api.listener.NativeListener;
import com.open.ad.polyunion.AdDataModel;
import com.open.ad.polyunion.AdEventTracker;
import com.open.ad.polyunion.AdLoadReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives a Cloooud native load for the native loader: the price (cents) becomes the eCPM, each ad a template response
 * whose view is the Cloooud creative, its show, click and close passed on.
 */
public class CloudVideoLoadListener implements CNativeVideoAd.LoadListener {
    final BaseNativeAdLoader loader;
    final AdLoadReport report;
    final AdDataModel.AdItem item;
    final Context context;
    final int index;

    public CloudVideoLoadListener(BaseNativeAdLoader loader, AdLoadReport report, AdDataModel.AdItem item, Context context, int index) {
        this.loader = loader;
        this.report = report;
        this.item = item;
        this.context = context;
        this.index = index;
    }

    @Override
    public void onAdLoaded(List<CNativeVideoResponse> ads) {
        loader.cancelTimeout();
        if (loader.loadCompleted.get()) return;
        List<NativeAdsResponse> list = new ArrayList<>();
        for (CNativeVideoResponse r : ads) {
            // The price is divided by 100, so 250 becomes an eCPM of 2.5. With several ads, each
            // overwrites the item's eCPM, so the item keeps the last ad's price.
            item.setEcpm(r.getPrice() / 100f);
            NativeAdsResponse n = new NativeAdsResponse(context, r, item, true, r.getNativeAdView(), r.getTitle(), r.getDesc());
            r.setNativeListener(new NativeListener() {
                public void onAdShow() { n.adShow(item, n.listener); }
                public void onAdClick() { n.adClick(); }
                public void onAdClose() { if (n.listener != null) n.listener.onAdClose(""); }
            });
            list.add(n);
        }
        AdEventTracker.getInstance().trackLoaded(item);
        loader.reportResult(report, item, "success");
        loader.onAdsLoaded(context, report, list, item.getAdCount(), item, index);
    }

    @Override
    public void onAdFailed(String msg) {
        loader.cancelTimeout();
        // The error is tracked even after the load has completed; only the report and the failure
        // hand-off are skipped then.
        AdEventTracker.getInstance().trackError(item, "40000", msg);
        if (loader.loadCompleted.get()) return;
        loader.reportResult(report, item, msg);
        loader.onAdLoadFailed(report, msg);
    }
}
