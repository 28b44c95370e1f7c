// Stand-in for the ToBid (WindMill) mediation SDK: a banner view that holds the view of the custom banner
// adapter that the strategy names for its placement.
package com.velrilio.sdk.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMAdapterHost;
import com.velrilio.sdk.custom.WMCustomAdapter;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;

import java.util.Map;

public class WMBannerView extends FrameLayout {
    private WMBannerAdListener listener;
    private WMAdapterHost host;

    public WMBannerView(Activity activity) { super(activity); }

    public void setAdListener(WMBannerAdListener listener) { this.listener = listener; }

    public void loadAd(WMBannerAdRequest request) {
        destroy();
        host = new WMAdapterHost(getContext(), request) {
            @Override
            protected void loadAdapter(WMCustomAdapter adapter, Map<String, Object> serverExtra) {
                ((WMCustomBannerAdapter) adapter).loadAd((Activity) context, request.getOptions(), serverExtra);
            }

            @Override
            protected void onEvent(int what, Object arg) {
                if (what == LOAD) {
                    removeAllViews();
                    View view = ((WMCustomBannerAdapter) adapter).getBannerView();
                    if (view != null) addView(view);
                } else if (what == CLOSE) {
                    removeAllViews();
                }
                if (listener == null) return;
                switch (what) {
                    case LOAD: listener.onAdLoadSuccess(request.getPlacementId()); break;
                    case LOAD_FAIL: listener.onAdLoadError((WindMillError) arg, request.getPlacementId()); break;
                    case CLOSE: listener.onAdClosed(adInfo); break;
                }
            }
        };
        host.startLoad();
    }

    public void destroy() {
        if (host != null) host.destroyAdapter();
        host = null;
    }
}
