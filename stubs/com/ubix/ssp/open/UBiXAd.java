// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// Common part of the stand-in's ad managers: the request, its answer and the price.
package com.ubix.ssp.open;

import android.content.Context;
import android.text.TextUtils;

import standin.AdStandIn;

public abstract class UBiXAd {
    protected Context context;
    protected String slotId;
    private boolean valid;
    private boolean destroyed;

    protected void setRequest(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (destroyed) return;
            if (AdStandIn.noAd("ubix") || TextUtils.isEmpty(slotId)) {
                onFailed(new AdError(AdStandIn.NO_AD, "no ad for " + slotId));
            } else {
                valid = true;
                onLoaded();
            }
        });
    }

    public void loadAd(int count) {
        loadAd();
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(AdError error);

    /** Shows the ad once; false when it is not valid. */
    protected boolean spend() {
        if (!isValid()) return false;
        valid = false;
        return true;
    }

    public boolean isValid() {
        return valid && !destroyed;
    }

    public long getPrice() {
        return (long) AdStandIn.price("ubix");
    }

    public void destroy() {
        destroyed = true;
        valid = false;
    }
}
