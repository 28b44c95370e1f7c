/*
 * Builds an auction over the slot's configured network items and starts one Loader per item. Each
 * Loader's success or failure becomes an answer to that auction, which calls back won() or
 * failed() exactly once. Loading is posted to the main looper, so it runs after the constructor
 * returns. A listener set right after construction on the main thread is therefore in place before
 * any result. The auction field is shared by load() and every Loader.
 */
package com.open.ad.polyunion.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.open.ad.polyunion.AdDataModel;
import com.open.ad.polyunion.AdDataModel.AdItem;
import com.open.ad.polyunion.AdLoadReport;
import com.open.ad.polyunion.CloooudServer;
import com.open.ad.polyunion.listener.NativeAdsListener;

import java.util.List;

/**
 * A native ad request. It loads from its constructor: each network of the slot is loaded by its own native loader
 * (template or self-render by the item's style), and the best answer's ads go to the listener (see Auction).
 */
public class NativeAd implements Auction.Result {
    final Context context;
    final AdRequestConfig config;
    NativeAdsListener listener;
    Auction auction;

    public NativeAd(Context context, AdRequestConfig config) {
        this.context = context;
        this.config = config;
        // The config is marked as a native request before any loader reads it.
        config.nativeAd = true;
        new Handler(Looper.getMainLooper()).post(this::load);
    }

    public void setListener(NativeAdsListener l) { listener = l; }

    void load() {
        AdDataModel model = new AdDataModel(CloooudServer.slotConfig(config.getSlotId(), config.getAdType()));
        // The auction must exist before any loader starts, since loader callbacks answer it. An
        // empty item list makes it call failed() right away.
        auction = new Auction(model.items, this);
        for (AdItem item : model.items) {
            AdLoadReport report = new AdLoadReport(model.slotId, item.getSlotId(), "", item.getSource().getName(), item.getPriority(), item.getPriority(), 0);
            new Loader(config, item).loadAsync(context, item, report, config.getRequestAdCount());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void won(AdItem item, Object ads, List<Object> losers) {
        // The cast holds because Loader only answers with a list of NativeAdsResponse. The losers'
        // ads are not passed on.
        if (listener != null) listener.onAdReady((List<NativeAdsResponse>) ads);
    }

    @Override
    public void failed(String msg) {
        if (listener != null) listener.onAdFailed(msg);
    }

    /** Loads one network item by its network and style (1 self-render, 2 template, 3 draw video). */
    class Loader extends BaseNativeAdLoader {
        Loader(AdRequestConfig config, AdItem item) {
            super(config, item, false);
        }

        @Override
        public void loadAd(Context c, AdItem i, int n, AdLoadReport r) {
            // Style 2 picks the template loader and style 3 the draw-video loader. A network with
            // no draw loader, like any other style, takes its self-render path.
            boolean express = i.getAdStyle() == 2, draw = i.getAdStyle() == 3;
            switch (i.getAdnType()) {
                case KUAISHOU: if (express) loadKsFeedAd(c, i, r, true, n); else if (draw) loadKsDrawAd(c, i, r, true, n); else loadKsNativeAd(c, i, r, true, n); break;
                case TOUTIAO: if (express) loadTtExpressAd(c, i, r, true, n); else if (draw) loadTtDrawFeedAd(c, i, r, true, n); else loadTtFeedAd(c, i, r, true, n); break;
                case GDT: if (express) loadGdtExpressAd(c, i, r, true, n); else loadGdtUnifiedAd(c, i, r, true, n); break;
                case BAIDU: if (express) loadBaiduExpressAd(c, i, r, n); else loadBaiduFeedAd(c, i, r, true, n); break;
                case TANX: if (express) loadTanxExpressAd(c, i, r, n); else loadTanxFeedAd(c, i, r, true, n); break;
                case QM: if (express) loadQmExpressAd(c, i, r, n); else loadQmFeedAd(c, i, r, n); break;
                case JD: if (express) loadJdFeedAd(c, i, r, n); else loadJdNativeAd(c, i, r, n); break;
                case MX: if (express) loadMxExpressAd(c, i, r, true, n); else loadMxNativeAd(c, i, r, true, n); break;
                case BBS: loadBbtNativeAd(c, i, r, true, n); break;
                case IFLY: loadIFlyNativeAd(c, i, r, true, n); break;
                // Every network type not matched above loads through the Cloooud video path.
                default: loadCloudVideoAd(c, i, r, true, n);
            }
        }

        @Override
        public void onAdsLoaded(Context c, AdLoadReport r, List<NativeAdsResponse> ads, int count, AdItem item, int index) {
            // When the network returned more ads than requested, the list is trimmed: a count of 2
            // with 3 ads keeps the first 2. A count of 0 or less keeps every ad.
            auction.answer(item, ads.size() > count && count > 0 ? ads.subList(0, count) : ads, "");
        }

        @Override
        public void onAdLoadFailed(AdLoadReport r, String msg) {
            auction.answer(slotConfig, null, msg);
        }
    }
}
