// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.fl.saas.ydsdk;

import android.app.Activity;

import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.config.exception.YdError;

import standin.AdStandIn;

public class YdInterstitial extends YdAd {
    private final AdViewInterstitialListener listener;

    YdInterstitial(Builder b) {
        super(b.activity, b.key);
        listener = b.listener;
    }

    public void requestInterstitial() {
        request();
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(YdError error) {
        listener.onAdFailed(error);
    }

    public void show() {
        if (!spend()) return;
        AdStandIn.showOver(activity, AdStandIn.view(activity, "FunLink " + key, listener::onAdDisplay,
                () -> listener.onAdClick(null), listener::onAdClosed));
    }

    public static class Builder {
        final Activity activity;
        String key;
        AdViewInterstitialListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setInterstitialListener(AdViewInterstitialListener listener) {
            this.listener = listener;
            return this;
        }

        public YdInterstitial build() {
            return new YdInterstitial(this);
        }
    }
}
