/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.GdtAd;

public class NativeExpressADView extends FrameLayout {
    public final GdtAd ad;
    final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.ad = new GdtAd(posId);
        this.listener = listener;
        addView(standin.AdStandIn.view(context, "gdt", posId, () -> listener.onADExposure(this),
                () -> listener.onADClicked(this), () -> listener.onADClosed(this)));
    }

    /**
     * Always reports success here; the real SDK can call onRenderFail when an ad does not render.
     */
    public void render() {
        standin.AdStandIn.post(() -> listener.onRenderSuccess(this));
    }

    public int getECPM() {
        return ad.getECPM();
    }

    public void setBidECPM(int price) {
        ad.setBidECPM(price);
    }

    public void sendWinNotification(int price) {
        ad.sendWinNotification(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        ad.sendLossNotification(price, reason, winner);
    }

    public void setDownloadConfirmListener(com.qq.e.comm.compliance.DownloadConfirmListener l) {
        ad.setDownloadConfirmListener(l);
    }

    public void destroy() {
        removeAllViews();
    }
}
