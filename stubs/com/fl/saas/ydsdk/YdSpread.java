// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.fl.saas.ydsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.fl.saas.base.interfaces.AdViewSpreadListener;
import com.fl.saas.base.interfaces.SpreadLoadListener;
import com.fl.saas.config.exception.YdError;

import standin.AdStandIn;

public class YdSpread extends YdAd implements SpreadLoadListener.SpreadAd {
    private final SpreadLoadListener loadListener;
    private final AdViewSpreadListener listener;

    YdSpread(Builder b) {
        super(b.activity, b.key);
        loadListener = b.loadListener;
        listener = b.listener;
    }

    public void requestSpread() {
        request();
    }

    @Override
    protected void onLoaded() {
        loadListener.onSpreadLoaded(this);
    }

    @Override
    protected void onFailed(YdError error) {
        listener.onAdFailed(error);
    }

    @Override
    public boolean isAdReady() {
        return isReady();
    }

    @Override
    public void show(ViewGroup container) {
        if (!spend()) return;
        container.addView(AdStandIn.view(activity, "FunLink " + key, listener::onAdDisplay,
                () -> listener.onAdClick(null), listener::onAdClose), new ViewGroup.LayoutParams(-1, -1));
    }

    public static class Builder {
        final Activity activity;
        String key;
        SpreadLoadListener loadListener;
        AdViewSpreadListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setSpreadLoadListener(SpreadLoadListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.listener = listener;
            return this;
        }

        public YdSpread build() {
            return new YdSpread(this);
        }
    }
}
