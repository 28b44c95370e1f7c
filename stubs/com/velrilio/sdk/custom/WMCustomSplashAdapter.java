// Stand-in for the ToBid (WindMill) mediation SDK: base of a custom network's splash adapter.
package com.velrilio.sdk.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtra,
                                Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, ViewGroup container, Map<String, Object> localExtra);

    public void callSplashAdShow() { event(WMAdapterHost.SHOW, null); }

    public void callSplashAdClick() { event(WMAdapterHost.CLICK, null); }

    public void callSplashAdClosed() { event(WMAdapterHost.CLOSE, null); }

    public void callSplashAdSkipped() { event(WMAdapterHost.SKIP, null); }

    public void callSplashAdShowError(WMAdapterError error) { event(WMAdapterHost.PLAY_ERROR, error); }
}
