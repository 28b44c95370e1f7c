// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// Common part of the stand-in's ad objects: the request, its answer and the price.
package com.fl.saas.ydsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.fl.saas.config.exception.YdError;

import standin.AdStandIn;

public abstract class YdAd {
    protected final Activity activity;
    protected final String key;
    private boolean ready;
    private boolean destroyed;

    protected YdAd(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    protected void request() {
        AdStandIn.post(() -> {
            if (destroyed) return;
            if (AdStandIn.noAd("funlink") || TextUtils.isEmpty(key)) {
                onFailed(new YdError(AdStandIn.NO_AD, "no ad for " + key));
            } else {
                ready = true;
                onLoaded();
            }
        });
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(YdError error);

    /** Shows the ad once; false when it is not ready. */
    protected boolean spend() {
        if (!isReady()) return false;
        ready = false;
        return true;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public double getEcpm() {
        return AdStandIn.price("funlink");
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
