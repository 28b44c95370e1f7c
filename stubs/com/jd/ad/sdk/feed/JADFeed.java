/* Stand-in for the JD ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.jd.ad.sdk.feed;

import android.content.Context;

import com.jd.ad.sdk.dl.model.JADSlot;

import standin.AdStandIn;

public class JADFeed {
    private final Context context;
    private final JADSlot slot;
    private boolean loaded;

    public JADFeed(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(JADFeedListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("jd")) { l.onLoadFailure(1001, "no ad"); return; }
            loaded = true;
            l.onLoadSuccess();
            l.onRenderSuccess(AdStandIn.view(context, "jd", slot.slotId, l::onExposure, l::onClick, l::onClose));
        });
    }

    public JADSlot.Extra getExtra() { return loaded ? new JADSlot.Extra() : null; }
}
