/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.GdtAd;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.AdStandIn;

public class UnifiedBannerView extends FrameLayout {
    public final GdtAd ad;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.ad = new GdtAd(posId);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> extra, String token) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (GdtAd.noAd()) {
                listener.onNoAD(new AdError(5004, "no ad"));
                return;
            }
            removeAllViews();
            addView(AdStandIn.view(getContext(), "gdt", ad.posId, listener::onADExposure, listener::onADClicked, listener::onADClosed));
            listener.onADReceive();
        });
    }

    public int getECPM() {
        // Ignored here; the real SDK applies the option to the interstitial's video playback.
        return ad.getECPM();
    }

    public void setBidECPM(int price) {
        ad.setBidECPM(price);
    }

    public void setDownloadConfirmListener(com.qq.e.comm.compliance.DownloadConfirmListener l) {
        ad.setDownloadConfirmListener(l);
    }

    /**
     * Ignored here; the real banner rotates its ad on this interval in seconds, and 0 turns
     * rotation off.
     */
    public void setRefresh(int seconds) {
    }

    public void sendWinNotification(int price) {
        ad.sendWinNotification(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        ad.sendLossNotification(price, reason, winner);
    }

    public void destroy() {
        removeAllViews();
    }
}
