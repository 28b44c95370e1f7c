/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.open.ad.cloooud.api.CAdView;

public class InterstitialAd2 extends CloooudAd {
    public static int countDown = 5;
    public static boolean countDownEnabled;
    public boolean isShowing;
    private final Activity activity;
    private View shown;

    public InterstitialAd2(Activity activity, CAdView adView, String slotId, int width, int height) {
        super(activity, adView, slotId);
        this.activity = activity;
        load();
    }

    public void prepare() { }

    public void show(boolean animate, int type) {
        if (info == null) return;
        isShowing = true;
        shown = standin.AdStandIn.showFull(activity, "cloooud", slotId, () -> { adView.getListener().onAdShow(); seen(); },
                () -> { adView.getListener().onAdClick(info.clickUrl); clicked(); }, () -> { isShowing = false; adView.getListener().onAdDismissed(); });
    }

    public void showWithPopup(boolean animate, int type) { show(animate, type); }

    public void dismiss(boolean notify) {
        if (shown != null && shown.getParent() != null) ((ViewGroup) shown.getParent()).removeView(shown);
        isShowing = false;
        if (notify) adView.getListener().onAdDismissed();
    }

    public void closePopAd() { dismiss(false); }
    public void release() { dismiss(false); info = null; }
}
