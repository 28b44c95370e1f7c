/*
 * A lazily created singleton whose public fields hold a CSJSplashAd, its view and the decor view
 * from setSplashInfo until clearCSJSplashStaticData. It also holds a flag set through
 * setSupportSplashClickEye.
 */
package com.open.ad.polyunion.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/** Holds the Pangle splash that may go on as a small window after the splash page closes. */
public class SplashClickEyeManager {
    private static SplashClickEyeManager instance;
    public boolean supportSplashClickEye;
    public CSJSplashAd splashAd;
    public View splashView;
    public View decorView;

    /**
     * The Context is ignored; all callers share one instance.
     */
    public static synchronized SplashClickEyeManager getInstance(Context context) {
        if (instance == null) instance = new SplashClickEyeManager();
        return instance;
    }

    public void setSupportSplashClickEye(boolean b) { supportSplashClickEye = b; }

    public void setSplashInfo(CSJSplashAd ad, View splashView, View decorView, Activity activity) {
        this.splashAd = ad;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    /**
     * Nulling the three references frees the ad and views held by this static instance;
     * supportSplashClickEye keeps its value.
     */
    public void clearCSJSplashStaticData() {
        splashAd = null;
        splashView = null;
        decorView = null;
    }
}
