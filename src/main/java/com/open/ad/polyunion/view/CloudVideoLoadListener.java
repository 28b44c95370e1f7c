package com.open.ad.polyunion.view;

import android.content.Context;

import com.open.ad.cloooud.api.CNativeVideoAd;
import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.polyunion.AdDataModel;
import com.open.ad.polyunion.AdEventTracker;
import com.open.ad.polyunion.AdLoadReport;

import java.util.ArrayList;
import java.util.List;

/** Receives a Cloooud native load for the native loader: the price (cents) becomes the eCPM, each ad a response. */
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
            item.setEcpm(r.getPrice() / 100f);
            list.add(NativeAdsResponse.self(context, r, item, r.getTitle(), r.getDesc()));
        }
        AdEventTracker.getInstance().trackLoaded(item);
        loader.reportResult(report, item, "success");
        loader.onAdsLoaded(context, report, list, item.getAdCount(), item, index);
    }

    @Override
    public void onAdFailed(String msg) {
        loader.cancelTimeout();
        AdEventTracker.getInstance().trackError(item, "40000", msg);
        if (loader.loadCompleted.get()) return;
        loader.reportResult(report, item, msg);
        loader.onAdLoadFailed(report, msg);
    }
}
