/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import android.app.Activity;

import com.open.ad.cloooud.api.CAdView;

import java.util.function.BooleanSupplier;

import standin.AdStandIn;

public class VideoAd extends CloooudAd {
    private final Activity activity;
    public boolean voiceOn;
    public int orientation;

    public VideoAd(Activity activity, CAdView adView, String slotId, int width, int height) {
        super(activity, adView, slotId);
        this.activity = activity;
        AdStandIn.post(() -> {
            ask();
            if (info == null) adView.getRewardListener().onAdFailed("no ad");
            else adView.getRewardListener().onAdReady(info);
        });
    }

    public boolean isReady() { return info != null; }
    public void setVoiceOn(boolean b) { voiceOn = b; }
    public void setRewardVideoOrientation(int o) { orientation = o; }

    /** Plays the video: the placeholder shows; a close after the video's end (standin.AdStandIn.video) completes the
     *  play, a close before it does not. */
    public void play() {
        if (info == null) return;
        AdInfo2 played = info;
        info = null;
        BooleanSupplier ended = AdStandIn.video();
        AdStandIn.showFull(activity, "cloooud", slotId, () -> { adView.getRewardListener().onAdShow(); seen(); },
                () -> { adView.getRewardListener().onAdClick(played.clickUrl); clicked(); }, () -> {
                    if (ended.getAsBoolean()) adView.getRewardListener().onPlayCompleted();
                    adView.getRewardListener().onAdDismiss();
                });
    }

    public void destroy() { info = null; }
}
