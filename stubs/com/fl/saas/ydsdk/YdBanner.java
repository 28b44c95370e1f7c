// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.fl.saas.ydsdk;

import android.app.Activity;

import com.fl.saas.base.interfaces.AdViewBannerListener;
import com.fl.saas.config.exception.YdError;

import standin.AdStandIn;

public class YdBanner extends YdAd {
    private final AdViewBannerListener listener;

    YdBanner(Builder b) {
        super(b.activity, b.key);
        listener = b.listener;
    }

    public void requestBanner() {
        request();
    }

    public double getECPM() {
        return getEcpm();
    }

    @Override
    protected void onLoaded() {
        listener.onReceived(AdStandIn.view(activity, "FunLink " + key, listener::onAdExposure,
                () -> listener.onAdClick(null), listener::onClosed));
    }

    @Override
    protected void onFailed(YdError error) {
        listener.onAdFailed(error);
    }

    public static class Builder {
        final Activity activity;
        String key;
        AdViewBannerListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setBannerListener(AdViewBannerListener listener) {
            this.listener = listener;
            return this;
        }

        public YdBanner build() {
            return new YdBanner(this);
        }
    }
}
