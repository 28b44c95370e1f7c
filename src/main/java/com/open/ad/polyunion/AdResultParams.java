/*
 * Each setter appends its argument to the same list, and AdViewBundle.get later finds an object by
 * its type.
 */
package com.open.ad.polyunion;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.open.ad.cloooud.api.CAdView;
import com.shu.priory.IFLYSplashAd;

/** The splash helpers' names for filling an AdViewBundle. */
public class AdResultParams extends AdViewBundle {
    public void setSelfRef(SplashAdLoader l) { add(l); }
    public void setSplashContainer(FrameLayout f) { add(f); }
    public void setCloudView(CAdView v) { add(v); }
    public void setTtAdNative(TTAdNative n) { add(n); }
    public void setIflySplashAd(IFLYSplashAd a) { add(a); }
}
