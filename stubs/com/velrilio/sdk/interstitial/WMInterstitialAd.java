// Stand-in for the ToBid (WindMill) mediation SDK: an interstitial, served by the custom interstitial
// adapter that the strategy names for its placement.
package com.velrilio.sdk.interstitial;

import android.app.Activity;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMAdapterHost;
import com.velrilio.sdk.custom.WMCustomAdapter;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;

import java.util.HashMap;
import java.util.Map;

public class WMInterstitialAd extends WMAdapterHost {
    private WMInterstitialAdListener listener;
    private Map<String, Object> serverExtra;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) { super(activity, request); }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() { startLoad(); }

    /** Shows the loaded ad once; without one the listener hears a play error. */
    public void show(Activity activity, HashMap<String, String> options) {
        if (!isReady()) {
            onEvent(PLAY_ERROR, WindMillError.getWindAdError(WindMillError.ERROR_AD_PLAY.getErrorCode()));
            return;
        }
        loaded = false;
        ((WMCustomInterstitialAdapter) adapter).showAd(activity, options, serverExtra);
    }

    public void destroy() { destroyAdapter(); }

    @Override
    protected void loadAdapter(WMCustomAdapter adapter, Map<String, Object> serverExtra) {
        this.serverExtra = serverExtra;
        ((WMCustomInterstitialAdapter) adapter).loadAd((Activity) context, request.getOptions(), serverExtra);
    }

    @Override
    protected void onEvent(int what, Object arg) {
        if (listener == null) return;
        String id = request.getPlacementId();
        switch (what) {
            case LOAD: listener.onInterstitialAdLoadSuccess(id); break;
            case LOAD_FAIL: listener.onInterstitialAdLoadError((WindMillError) arg, id); break;
            case PLAY_ERROR: listener.onInterstitialAdPlayError((WindMillError) arg, id); break;
            case SHOW: listener.onInterstitialAdPlayStart(adInfo); break;
            case CLOSE: listener.onInterstitialAdClosed(adInfo); break;
        }
    }
}
