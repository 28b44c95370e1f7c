/* Stand-in for the Baidu Mobads SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class FullScreenVideoAd extends BaiduAd {
    public interface FullScreenVideoAdListener {
        void onAdLoaded();
        void onAdFailed(String msg);
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdSkip(float playScale);
        void playCompletion();
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }

    private final FullScreenVideoAdListener listener;
    public int bidFloor;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        super(adPlaceId);
        this.listener = listener;
    }

    public void setBidFloor(float cents) { bidFloor = (int) cents; }

    public void load() {
        standin.AdStandIn.post(() -> {
            if (noAd() || Integer.parseInt(getECPMLevel()) < bidFloor) { listener.onAdFailed("no ad"); return; }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show(Activity activity) {
        // Closing this stub's video always reports playCompletion and then onAdClose(1f), and
        // onAdSkip is never called. In the Baidu SDK, a viewer who skips the video produces
        // onAdSkip with the share played.
        standin.AdStandIn.showFull(activity, "baidu", adPlaceId, listener::onAdShow, listener::onAdClick, () -> {
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }
}
