/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import android.content.Context;
import android.widget.RelativeLayout;

import com.open.ad.cloooud.api.CAdView;

public class NativeBannerAd extends CloooudAd {
    public int refreshCount;
    public final Runnable refreshTask = () -> refreshCount++;
    private final RelativeLayout view;

    public NativeBannerAd(Context context, CAdView adView, String slotId, int width, int height) {
        super(context, adView, slotId);
        view = new RelativeLayout(context);
        load();
    }

    /** The banner's view: the creative once the ad is ready. */
    public RelativeLayout getView() {
        if (info != null && view.getChildCount() == 0) view.addView(creative(() -> adView.getListener().onAdDismissed()), -1, -2);
        return view;
    }

    public void destroy() { view.removeAllViews(); }
}
