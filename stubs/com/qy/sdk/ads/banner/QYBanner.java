/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qy.sdk.ads.QYAd;

import standin.AdStandIn;

public class QYBanner extends QYAd {
    /** The banner's inner holder; its one field is the rendered view. */
    public static class Inner {
        public View O0000oOO;
    }

    public final Inner mBanner = new Inner();
    private final Activity activity;
    private final String posId;
    private final QYBannerEventListener listener;

    public QYBanner(Activity activity, String posId, ViewGroup container, QYBannerEventListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (noAd()) { listener.onADFailed(noAdError()); return; }
            mBanner.O0000oOO = AdStandIn.view(activity, "mx", posId, listener::onADExposed, listener::onADClicked, listener::onClosed);
            listener.onADReceive();
        });
    }

    public void destroy() { mBanner.O0000oOO = null; }
}
