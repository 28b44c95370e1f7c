/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class CSJSplashAd extends TTAdBase {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** The small window after a splash; the stand-in offers none, so nothing calls it. */
    public interface SplashClickEyeListener {
    }

    private SplashAdListener listener;
    private View view;

    CSJSplashAd(Context context, String codeId) { super(context, codeId); }

    public void setSplashAdListener(SplashAdListener l) { listener = l; }
    public void setSplashClickEyeListener(SplashClickEyeListener l) { }

    public View getSplashView() {
        if (view == null) view = placeholder(() -> listener.onSplashAdShow(this), () -> listener.onSplashAdClick(this),
                () -> listener.onSplashAdClose(this, 1));
        return view;
    }
}
