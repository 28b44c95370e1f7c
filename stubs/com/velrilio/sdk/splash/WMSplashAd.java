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
    private boolean closed;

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
                closed = false;
                listener.onSplashAdSuccessLoad(id);
                ((WMCustomSplashAdapter) adapter).showAd((Activity) context, container, request.getOptions());
                break;
            case LOAD_FAIL:
            case PLAY_ERROR:
                listener.onSplashAdFailToLoad((WindMillError) arg, id);
                break;
            case SHOW:
                listener.onSplashAdSuccessPresent(adInfo);
                break;
            case CLICK:
                listener.onSplashAdClicked(adInfo);
                break;
            case CLOSE:
            case SKIP: // an adapter may report one dismissal as both; the app hears one close per ad
                if (closed) break;
                closed = true;
                if (!((WMSplashAdRequest) request).isDisableAutoHideAd()) container.removeAllViews();
                listener.onSplashClosed(adInfo, null);
                break;
        }
    }
}
