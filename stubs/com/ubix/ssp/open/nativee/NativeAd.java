// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// A self-rendered ad made from its request (slot id); it shows when its registered container is attached to a window.
package com.ubix.ssp.open.nativee;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class NativeAd {
    private final String slotId;
    private final long price;

    NativeAd(String slotId, long price) {
        this.slotId = slotId;
        this.price = price;
    }

    public interface CustomizeVideo {
        String getVideoUrl();
    }

    public long getPrice() {
        return price;
    }

    /** 1 download, else open a page. */
    public int getCreativeType() {
        return 0;
    }

    /** Image ads only: no video. */
    public CustomizeVideo getCustomizeVideo() {
        return null;
    }

    public List<UBiXImage> getImageList() {
        return Collections.singletonList(new UBiXImage(AdStandIn.imageUrl("ubix:" + slotId)));
    }

    public String getTitle() {
        return "UBiX " + slotId;
    }

    public String getDesc() {
        return "UBiX ad for " + slotId;
    }

    public String getAppIcon() {
        return "";
    }

    public void registerViews(ViewGroup container, List<View> clickViews, View closeView, UBiXNativeInteractionListener listener) {
        for (View v : clickViews) v.setOnClickListener(listener::onAdClicked);
        if (closeView != null) closeView.setOnClickListener(v -> listener.onAdClosed());
        AdStandIn.whenShown(container, listener::onAdExposed);
    }

    /**
     * The listener is dropped in this stub, unlike the UBiX SDK, which reports video events to it.
     */
    public void setVideoListener(UBiXNativeVideoListener listener) {
    }

    public void destroy() {
    }
}
