/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.GdtAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.AdStandIn;

public class UnifiedInterstitialAD extends GdtAd {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener media;
    private boolean loaded;
    private View shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> extra, String token) {
        this(activity, posId, listener);
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) {
        media = l;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (noAd()) {
                listener.onNoAD(new AdError(5004, "no ad"));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /**
     * This is only whether a load came in and has not been shown yet; the real SDK also treats an
     * expired ad as invalid.
     */
    public boolean isValid() {
        return loaded;
    }

    public void show(Activity activity) {
        shown = AdStandIn.showFull(activity, "gdt", posId, () -> {
            listener.onADOpened();
            listener.onADExposure();
            if (media != null) media.onVideoStart();
        }, listener::onADClicked, () -> {
            if (media != null) media.onVideoComplete();
            listener.onADClosed();
        });
        loaded = false;
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
        if (shown != null && shown.getParent() instanceof ViewGroup) ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
    }

    public void destroy() {
        close();
        loaded = false;
    }
}
