// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// Common part of the stand-in's ad objects: the request, its answer and the price.
package com.wangmai.appsdkdex.ads;

import android.content.Context;
import android.text.TextUtils;

import com.wangmai.common.bean.WMAdSlot;

import java.util.Map;

import standin.AdStandIn;

public abstract class WMAd {
    protected final Context context;
    protected final WMAdSlot slot;
    private boolean ready;
    private boolean destroyed;

    protected WMAd(Context context, WMAdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (destroyed) return;
            if (AdStandIn.noAd("wangmai") || TextUtils.isEmpty(slot.getSlotId())) {
                onNoAd("no ad for " + slot.getSlotId());
            } else {
                ready = true;
                onLoaded();
            }
        });
    }

    protected abstract void onLoaded();

    protected abstract void onNoAd(String msg);

    protected String title() {
        return "Wangmai " + slot.getSlotId();
    }

    /** Shows the ad once; false when it is not loaded. */
    protected boolean spend() {
        if (!ready || destroyed) return false;
        ready = false;
        return true;
    }

    public double getECPM() {
        return AdStandIn.price("wangmai");
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
