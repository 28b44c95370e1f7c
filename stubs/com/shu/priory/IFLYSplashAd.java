/* Stand-in for the iFly ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.shu.priory;

import android.app.Activity;
import android.view.ViewGroup;

import com.shu.priory.config.AdError;
import com.shu.priory.conn.SplashDataRef;
import com.shu.priory.listener.IFLYSplashListener;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class IFLYSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private final IFLYSplashListener listener;
    public final Map<String, Object> params = new HashMap<>();

    public IFLYSplashAd(Activity activity, String adUnitId, IFLYSplashListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setParameter(String key, Object value) { params.put(key, value); }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("ifly")) listener.onAdFailed(new AdError(70200, "no ad"));
            else listener.onAdLoaded(new SplashDataRef());
        });
    }

    public void showAd(ViewGroup container) {
        container.addView(AdStandIn.view(activity, "ifly", adUnitId, listener::onAdExposure, listener::onAdClick, listener::onAdSkip), -1, -1);
    }

    public void destroy() { }
}
