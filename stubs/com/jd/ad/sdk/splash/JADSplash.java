/* Stand-in for the JD ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.jd.ad.sdk.splash;

import android.app.Activity;

import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADSlot;

import standin.AdStandIn;

public class JADSplash {
    private final Activity activity;
    private final JADSlot slot;
    private boolean loaded;

    public JADSplash(Activity activity, JADSlot slot) {
        this.activity = activity;
        this.slot = slot;
    }

    /** Loads and renders: the rendered view is the placeholder creative, shown once attached. */
    public void loadAd(JADSplashListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("jd")) { l.onLoadFailure(1001, "no ad"); return; }
            loaded = true;
            l.onLoadSuccess();
            l.onRenderSuccess(AdStandIn.view(activity, "jd", slot.slotId, l::onExposure, l::onClick, l::onClose));
        });
    }

    public JADSlot.Extra getJADExtra() { return loaded ? new JADSlot.Extra() : null; }
    public JADMaterialData getJADMaterialData() { return loaded ? new JADMaterialData(slot.slotId) : null; }
    /**
     * Does nothing in this stub, unlike the JD SDK, whose destroy releases the loaded splash ad.
     */
    public void destroy() { }
}
