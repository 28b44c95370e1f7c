/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.GdtAd;
import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

public class SplashAD extends GdtAd {
    private final Context context;
    private final SplashADListener listener;

    /**
     * The timeout is ignored here; the real SDK gives up fetching once it runs out.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout, String token) {
        this(context, posId, listener, timeout);
    }

    public void fetchAdOnly() {
        AdStandIn.post(() -> {
            if (noAd()) listener.onNoAD(new AdError(5004, "no ad"));
            else listener.onADLoaded(System.currentTimeMillis() + 1800000);
        });
    }

    public void showAd(ViewGroup container) {
        container.addView(AdStandIn.view(context, "gdt", posId, () -> {
            listener.onADPresent();
            listener.onADExposure();
        }, listener::onADClicked, listener::onADDismissed), new ViewGroup.LayoutParams(-1, -1));
    }
}
