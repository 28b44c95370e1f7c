/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.cloooud.api;

import android.content.Context;

import com.open.ad.polyunion.AdsResponseHelper;
import com.open.ad.polyunion.BidResponse;
import com.open.ad.polyunion.CloooudServer;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/**
 * The DSP's native request: starts on creation; after a post it answers its listener with a response made from the
 * DSP's bid (CloooudServer.bid) and its built view; a tap on it runs the bid's click (landing page or download).
 */
public class CNativeVideoAd {
    public interface LoadListener {
        void onAdLoaded(List<CNativeVideoResponse> ads);

        void onAdFailed(String msg);
    }

    final Context context;
    final String slotId;
    final int widthDp;
    final int heightDp;
    LoadListener listener;
    public boolean shake;
    public int shakeLevel;
    public boolean voiceOn;

    public CNativeVideoAd(Context context, String slotId, int widthDp, int heightDp) {
        this.context = context;
        this.slotId = slotId;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        AdStandIn.post(this::answer);
    }

    void answer() {
        if (listener == null) return;
        BidResponse.BidData bid = CloooudServer.bid(slotId);
        if (bid == null) {
            listener.onAdFailed("no ad");
            return;
        }
        CNativeVideoResponse r = new CNativeVideoResponse(context, bid, null, "");
        r.setAdsResponseHelper(new AdsResponseHelper(bid.getClickData(), null));
        r.setNative_type(CNativeVideoResponse.NATIVE_AD_MATERIAL_TYPE_BIG_IMAGE);
        r.initNativeAdView(widthDp, heightDp);
        listener.onAdLoaded(Collections.singletonList(r));
    }

    public void setListener(LoadListener l) { listener = l; }
    public void setShakeEnable(boolean b) { shake = b; }
    public void setShakeLevel(int level) { shakeLevel = level; }
    public void setVoiceOn(boolean b) { voiceOn = b; }
}
