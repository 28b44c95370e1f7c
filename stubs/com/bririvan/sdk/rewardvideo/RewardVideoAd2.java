// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
// One reward video request: the stand-in's bid answers from the request (code id; price from "domob.price"),
// hands the bid to the project's RewardBidListener, and "downloads" the video as an empty cache file (it fetches nothing).
package com.bririvan.sdk.rewardvideo;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.callback.BidCallback;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.bean.DMAdConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.utils.DomobUtils;

import java.io.File;
import java.util.Collections;

import standin.AdStandIn;

public class RewardVideoAd2 {
    public interface LoadListener {
        void onLoadSuccess(TemplateAd ad, ChannelAdTracker tracker);

        void onLoadFail(ChannelAdTracker tracker, String msg);

        void onRenderSuccess(TemplateAd ad);

        void onRenderFail(String msg);
    }

    public final Context context;
    public DMAdConfig dmAdConfig;
    public LoadListener loadListener;
    public DMTemplateAd.RewardAdListener rewardAdListener;
    public final ChannelAdTracker tracker = new ChannelAdTracker();
    public long bidTs;
    public File localVideoFile;
    public String onlineUrl;
    private TemplateAd rendered;

    public RewardVideoAd2(Context context, DMAdConfig config, LoadListener listener) {
        this.context = context.getApplicationContext();
        this.dmAdConfig = config;
        this.loadListener = listener;
    }

    public void loadAd() {
        BidCallback callback = new RewardBidListener(this);
        String codeId = dmAdConfig != null ? dmAdConfig.codeId : null;
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("domob") || TextUtils.isEmpty(codeId)) {
                callback.onFailed(AdStandIn.NO_AD, "no ad for " + codeId);
                return;
            }
            DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = new DMAdsApi.RTBAdsResponseInfo.Seat.Ad((long) AdStandIn.price("domob"),
                    new DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material("domob:" + codeId + ".mp4"),
                    DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video,
                    Collections.singletonList("domob:win/" + codeId), "domob:loss/" + codeId);
            callback.onBidSuccess(Collections.singletonList(ad), 1);
        });
    }

    /** Reported once per ad, on the main looper. */
    public void onRenderSuccess(TemplateAd ad) {
        AdStandIn.post(() -> {
            if (rendered == ad) return;
            rendered = ad;
            if (loadListener != null) loadListener.onRenderSuccess(ad);
        });
    }

    public void onRenderFailed(String msg) {
        AdStandIn.post(() -> {
            if (loadListener != null) loadListener.onRenderFail(msg);
        });
    }

    public void downloadVideo(TemplateAd ad, String url, boolean retry) {
        try {
            File dir = DomobUtils.getVideoCacheDir(context);
            File file = new File(dir, DomobUtils.getCacheFileName(url) + ".mp4");
            if (!dir.isDirectory() && !dir.mkdirs() || !file.exists() && !file.createNewFile()) throw new java.io.IOException("cannot write " + file);
            localVideoFile = file;
            onRenderSuccess(ad);
        } catch (Exception e) {
            onRenderFailed("video download failed: " + e);
        }
    }

    public void reportBidSuccess(Context context, ChannelAdTracker tracker, String tag) {
        DomobUtils.logInfo(tag + "bid success " + tracker.bidPrice);
    }

    public void reportBidFailed(Context context, ChannelAdTracker tracker, String tag) {
        DomobUtils.logInfo(tag + "bid failed " + tracker.bidPrice);
    }
}
