// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// A template ad made from its request (slot id): rendering hands its placeholder view to the listener.
package com.ubix.ssp.open.nativee.express;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class NativeExpressAd {
    private final Context context;
    private final String slotId;
    private final long price;

    NativeExpressAd(Context context, String slotId, long price) {
        this.context = context;
        this.slotId = slotId;
        this.price = price;
    }

    public long getPrice() {
        return price;
    }

    public void renderExpressNativeAd(UBiXNativeExpressInteractionListener listener) {
        AdStandIn.post(() -> {
            View[] view = new View[1];
            view[0] = AdStandIn.view(context, "UBiX " + slotId, listener::onAdExposed,
                    () -> listener.onAdClicked(view[0]), listener::onAdClosed);
            listener.onAdRenderSucceed(view[0]);
        });
    }

    /**
     * The listener is dropped in this stub, unlike the UBiX SDK, which reports video events to it.
     */
    public void setNativeExpressVideoListener(UBiXNativeExpressVideoListener listener) {
    }

    public void destroy() {
    }
}
