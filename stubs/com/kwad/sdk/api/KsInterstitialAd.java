/* Stand-in for the Kuaishou ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends KsAd {
    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }

    private AdInteractionListener listener;

    KsInterstitialAd(long posId) { super(posId); }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        // The play config is ignored here, and video and skip callbacks never fire. The ad reports
        // show, click, and then closed followed by dismissal; the real SDK applies the config.
        standin.AdStandIn.showFull(activity, "ks", String.valueOf(posId), listener::onAdShow, listener::onAdClicked, () -> {
            listener.onAdClosed();
            listener.onPageDismiss();
        });
    }
}
