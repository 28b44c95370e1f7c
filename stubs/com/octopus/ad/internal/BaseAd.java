// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// Common part of the stand-in's ad objects: loading, price, validity and bid notices.
package com.octopus.ad.internal;

import android.content.Context;
import android.text.TextUtils;

import standin.AdStandIn;

public abstract class BaseAd {
    protected final Context context;
    protected final String placementId;
    private boolean valid;
    private boolean destroyed;

    protected BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void openAdInNativeBrowser(boolean open) {
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (destroyed) return;
            if (AdStandIn.noAd("octopus") || TextUtils.isEmpty(placementId)) {
                onFailed(AdStandIn.NO_AD);
            } else {
                valid = true;
                onLoaded();
            }
        });
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(int code);

    /** A shown ad is spent. */
    protected void spend() {
        valid = false;
    }

    public double getPrice() {
        return AdStandIn.price("octopus");
    }

    public boolean isValid() {
        return valid && !destroyed;
    }

    public void sendWinNotice(int price) {
    }

    public void sendLossNotice(int price, String code, String reason) {
    }

    public void destroy() {
        destroyed = true;
        valid = false;
    }
}
