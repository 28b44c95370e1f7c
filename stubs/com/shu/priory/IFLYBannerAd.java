/* Stand-in for the iFly ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.shu.priory;

import android.content.Context;
import android.widget.FrameLayout;

import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYAdListener;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/** A banner (also the interstitial's view): loads, then shows the placeholder creative in itself on showAd. */
public class IFLYBannerAd extends FrameLayout {
    public final String adUnitId;
    public final Map<String, Object> params = new HashMap<>();
    IFLYAdListener listener;
    private boolean loaded;

    IFLYBannerAd(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public static IFLYBannerAd createBannerAd(Context context, String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? null : new IFLYBannerAd(context, adUnitId);
    }

    public void setParameter(String key, Object value) { params.put(key, value); }

    /** The price in yuan; NaN before a load. */
    public double getPrice() { return loaded ? AdStandIn.cents("ifly") / 100.0 : Double.NaN; }

    public void loadAd(IFLYAdListener l) {
        listener = l;
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("ifly")) { l.onAdFailed(new AdError(70200, "no ad")); return; }
            loaded = true;
            l.onAdReceive();
        });
    }

    public void showAd() {
        removeAllViews();
        addView(AdStandIn.view(getContext(), "ifly", adUnitId, listener::onAdExposure, listener::onAdClick, listener::onAdClose));
    }

    public void destroy() { removeAllViews(); }
}
