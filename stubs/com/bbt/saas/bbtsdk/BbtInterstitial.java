/* Stand-in for the BBT ("BBS") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bbt.saas.bbtsdk;

import android.app.Activity;
import android.content.Context;

import com.bbt.saas.base.interfaces.AdViewInterstitialListener;
import com.bbt.saas.config.exception.BbtError;

import standin.AdStandIn;

public class BbtInterstitial {
    public static class Builder {
        final Context context;
        String key;
        AdViewInterstitialListener listener;

        public Builder(Context context) { this.context = context; }

        public Builder setKey(String k) { key = k; return this; }
        /**
         * The width and height set here are dropped by this stub, whereas the BBT SDK sizes the
         * interstitial from them.
         */
        public Builder setWidth(int w) { return this; }
        public Builder setHeight(int h) { return this; }
        public Builder setInterstitialListener(AdViewInterstitialListener l) { listener = l; return this; }
        public BbtInterstitial build() { return new BbtInterstitial(this); }
    }

    private final Builder b;

    BbtInterstitial(Builder b) { this.b = b; }

    public Double getECPM() { return (double) AdStandIn.cents("bbs"); }

    public void requestInterstitial() {
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("bbs")) b.listener.onAdFailed(new BbtError(AdStandIn.NO_AD, "no ad"));
            else b.listener.onAdReady();
        });
    }

    public void show(Activity activity) {
        AdStandIn.showFull(activity, "bbs", b.key, b.listener::onAdDisplay, () -> b.listener.onAdClick(""), b.listener::onAdClosed);
    }

    public void destroy() { }
}
