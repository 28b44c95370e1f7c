/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.interstitial;

import android.app.Activity;

import com.qy.sdk.ads.QYAd;

import standin.AdStandIn;

public class QYInterstitial extends QYAd {
    private final String posId;
    private final QYInterstitialEventListener listener;
    private QYInterstitialMediaListener media;

    public QYInterstitial(Activity activity, String posId, QYInterstitialEventListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(QYInterstitialMediaListener l) { media = l; }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (noAd()) listener.onError(noAdError());
            else listener.onReceive();
        });
    }

    public void showAD(Activity activity) {
        AdStandIn.showFull(activity, "mx", posId, () -> {
            listener.onADExposed();
            if (media != null) media.onVideoStart();
        }, listener::onADClicked, listener::onClosed);
    }
}
