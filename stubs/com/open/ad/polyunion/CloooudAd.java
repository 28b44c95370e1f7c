/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import android.content.Context;
import android.view.View;

import com.open.ad.cloooud.api.CAdView;

import standin.AdStandIn;

/** What the DSP's ad formats share: the request, the answered ad and its placeholder creative. */
public class CloooudAd {
    final Context context;
    final CAdView adView;
    final String slotId;
    AdInfo2 info;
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
            info = CloooudServer.bid(slotId);
            if (info == null) adView.getListener().onAdFailed("no ad");
            else adView.getListener().onAdReady(info);
        });
    }

    View creative(Runnable closed) {
        return AdStandIn.view(context, "cloooud", slotId, () -> adView.getListener().onAdShow(),
                () -> adView.getListener().onAdClick(info.clickUrl), closed);
    }

    public void setShakeEnable(boolean b) { shake = b; }
    public void setShakeLevel(int level) { shakeLevel = level; }
    public void setShowDownLoadDialog(boolean b) { downloadDialog = b; }
}
