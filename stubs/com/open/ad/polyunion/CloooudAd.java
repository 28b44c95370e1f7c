/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import android.content.Context;
import android.view.View;

import com.open.ad.cloooud.api.CAdView;

import standin.AdStandIn;

/** What the DSP's ad formats share: the request, the answered ad (its bid), its placeholder creative, its pings and click. */
public class CloooudAd {
    final Context context;
    final CAdView adView;
    final String slotId;
    AdInfo2 info;
    BidResponse.BidData bid;
    boolean shake;
    int shakeLevel;
    boolean downloadDialog;

    CloooudAd(Context context, CAdView adView, String slotId) {
        this.context = context;
        this.adView = adView;
        this.slotId = slotId;
    }

    /** Asks the DSP after a post; the answer goes to the ad view's listener. */
    void load() {
        AdStandIn.post(() -> {
            ask();
            if (info == null) adView.getListener().onAdFailed("no ad");
            else adView.getListener().onAdReady(info);
        });
    }

    /** Asks the DSP for the slot's ad; bid and info stay null for "no ad". */
    void ask() {
        bid = CloooudServer.bid(slotId);
        info = bid == null ? null : CloooudServer.info(bid);
    }

    View creative(Runnable closed) {
        return AdStandIn.view(context, "cloooud", slotId, () -> { adView.getListener().onAdShow(); seen(); },
                () -> { adView.getListener().onAdClick(info.clickUrl); clicked(); }, closed);
    }

    /** The ad is seen: the DSP's show ping. */
    void seen() {
        GlobalConfig.trackUrls(context, bid.getTrackings().get(0).getUrls(), String.valueOf(bid.price), null);
    }

    /** A tap: the DSP's click ping, then the SDK's click action (the landing page, or the app's download). */
    void clicked() {
        GlobalConfig.trackUrls(context, bid.getTrackings().get(1).getUrls(), String.valueOf(bid.price), null);
        GlobalConfig.handleAdClick(context, bid.getClickData(), String.valueOf(bid.price), null);
    }

    public void setShakeEnable(boolean b) { shake = b; }
    public void setShakeLevel(int level) { shakeLevel = level; }
    public void setShowDownLoadDialog(boolean b) { downloadDialog = b; }
}
