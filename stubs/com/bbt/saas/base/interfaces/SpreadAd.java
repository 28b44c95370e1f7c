/* Stand-in for the BBT ("BBS") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bbt.saas.base.interfaces;

import android.content.Context;
import android.view.ViewGroup;

/** A loaded splash: its price in cents; showing puts the placeholder creative into a container. */
public class SpreadAd {
    private final Context context;
    private final String key;
    private final AdViewSpreadListener listener;

    public SpreadAd(Context context, String key, AdViewSpreadListener listener) {
        this.context = context;
        this.key = key;
        this.listener = listener;
    }

    public double getEcpm() { return standin.AdStandIn.cents("bbs"); }

    public void showAd(ViewGroup container) {
        container.addView(standin.AdStandIn.view(context, "bbs", key, listener::onAdDisplay, () -> listener.onAdClick(""),
                listener::onAdClose), -1, -1);
    }
}
