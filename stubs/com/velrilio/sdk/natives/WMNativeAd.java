// Stand-in for the ToBid (WindMill) mediation SDK: a native ad request, served by the custom native adapter
// that the strategy names for its placement.
package com.velrilio.sdk.natives;

import android.content.Context;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMAdapterHost;
import com.velrilio.sdk.custom.WMCustomAdapter;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WMNativeAd extends WMAdapterHost {
    private NativeAdLoadListener listener;

    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    public WMNativeAd(Context context, WMNativeAdRequest request) { super(context, request); }

    public void loadAd(NativeAdLoadListener listener) {
        this.listener = listener;
        startLoad();
    }

    public List<WMNativeAdData> getNativeADDataList() {
        List<WMNativeAdData> list = adapter != null && loaded ? ((WMCustomNativeAdapter) adapter).getNativeAdDataList() : null;
        return list != null ? list : new ArrayList<>();
    }

    public void destroy() { destroyAdapter(); }

    @Override
    protected void loadAdapter(WMCustomAdapter adapter, Map<String, Object> serverExtra) {
        ((WMCustomNativeAdapter) adapter).loadAd(context, request.getOptions(), serverExtra);
    }

    @Override
    protected void onEvent(int what, Object arg) {
        if (listener == null) return;
        if (what == LOAD) listener.onFeedAdLoad(request.getPlacementId());
        else if (what == LOAD_FAIL) listener.onError((WindMillError) arg, request.getPlacementId());
    }
}
