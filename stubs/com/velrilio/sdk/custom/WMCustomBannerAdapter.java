// Stand-in for the ToBid (WindMill) mediation SDK: base of a custom network's banner adapter.
package com.velrilio.sdk.custom;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public abstract class WMCustomBannerAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract View getBannerView();

    public void callBannerAdShow() { event(WMAdapterHost.SHOW, null); }

    public void callBannerAdClick() { event(WMAdapterHost.CLICK, null); }

    public void callBannerAdClosed() { event(WMAdapterHost.CLOSE, null); }
}
