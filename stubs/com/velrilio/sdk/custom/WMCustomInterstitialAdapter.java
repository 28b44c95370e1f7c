// Stand-in for the ToBid (WindMill) mediation SDK: base of a custom network's interstitial adapter.
package com.velrilio.sdk.custom;

import android.app.Activity;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomInterstitialAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> serverExtra);

    public void callVideoAdShow() { event(WMAdapterHost.SHOW, null); }

    public void callVideoAdClick() { event(WMAdapterHost.CLICK, null); }

    public void callVideoAdClosed() { event(WMAdapterHost.CLOSE, null); }

    public void callVideoAdSkipped() { event(WMAdapterHost.SKIP, null); }

    public void callVideoAdPlayComplete() { event(WMAdapterHost.COMPLETE, null); }

    public void callVideoAdPlayError(WMAdapterError error) { event(WMAdapterHost.PLAY_ERROR, error); }
}
