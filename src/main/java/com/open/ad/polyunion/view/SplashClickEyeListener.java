/*
 * Bundles the activity, the splash ad, its container and whether the opening page is the home
 * page. All four are set once at construction and exposed as public final fields for the
 * small-window callbacks to read.
 */
package com.open.ad.polyunion.view;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/** The Pangle splash's small-window listener for one splash page. */
public class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
    public final Activity activity;
    public final CSJSplashAd splashAd;
    public final FrameLayout container;
    public final boolean openPageIsHome;

    public SplashClickEyeListener(Activity activity, CSJSplashAd splashAd, FrameLayout container, boolean openPageIsHome) {
        this.activity = activity;
        this.splashAd = splashAd;
        this.container = container;
        this.openPageIsHome = openPageIsHome;
    }
}
