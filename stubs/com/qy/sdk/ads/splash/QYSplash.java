/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qy.sdk.ads.QYAd;

import standin.AdStandIn;

public class QYSplash extends QYAd {
    private final Activity activity;
    private final String posId;
    private final QYSplashEventListener listener;

    public QYSplash(Activity activity, String posId, QYSplashEventListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchOnly() {
        AdStandIn.post(() -> {
            if (noAd()) listener.onADFailed(noAdError());
            else listener.onADLoaded();
        });
    }

    public void showAd(ViewGroup container) {
        container.addView(AdStandIn.view(activity, "mx", posId, () -> {
            listener.onADPresent();
            listener.onADExposed();
        }, listener::onADClicked, listener::onDismissed), -1, -1);
    }
}
