// Stand-in for the ToBid (WindMill) mediation SDK: a splash ad, served by the custom splash adapter that the
// strategy names for its placement and shown into the app's container as soon as it has loaded.
package com.velrilio.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMAdapterHost;
import com.velrilio.sdk.custom.WMCustomAdapter;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;

import java.util.Map;

public class WMSplashAd extends WMAdapterHost {
    private final WMSplashAdListener listener;
    private ViewGroup container;
    private boolean shown; // an ad that showed and has not closed: only its close reaches the app

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        super(activity, request);
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        this.container = container;
        startLoad();
    }

    public void destroy() { destroyAdapter(); }

    @Override
    protected void loadAdapter(WMCustomAdapter adapter, Map<String, Object> serverExtra) {
        ((WMCustomSplashAdapter) adapter).loadAd((Activity) context, container, request.getOptions(), serverExtra);
    }

    @Override
    protected void onEvent(int what, Object arg) {
        String id = request.getPlacementId();
        switch (what) {
            case LOAD:
                listener.onSplashAdSuccessLoad(id);
                ((WMCustomSplashAdapter) adapter).showAd((Activity) context, container, request.getOptions());
                break;
            case LOAD_FAIL:
            case PLAY_ERROR:
                listener.onSplashAdFailToLoad((WindMillError) arg, id);
                break;
            case SHOW:
                shown = true;
                listener.onSplashAdSuccessPresent(adInfo);
                break;
            case CLICK:
                listener.onSplashAdClicked(adInfo);
                break;
            case CLOSE:
            case SKIP: // an adapter may report one dismissal as both, or a close of an ad that never showed
                if (!shown) break;
                shown = false;
                if (!((WMSplashAdRequest) request).isDisableAutoHideAd()) container.removeAllViews();
                listener.onSplashClosed(adInfo, null);
                break;
        }
    }
}
