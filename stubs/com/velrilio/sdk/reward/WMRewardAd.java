// Stand-in for the ToBid (WindMill) mediation SDK: a reward video, served by the custom reward adapter that
// the strategy names for its placement.
package com.velrilio.sdk.reward;

import android.app.Activity;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMAdapterHost;
import com.velrilio.sdk.custom.WMCustomAdapter;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WMRewardAd extends WMAdapterHost {
    private WMRewardAdListener listener;
    private Map<String, Object> serverExtra;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) { super(activity, request); }

    public void setRewardedAdListener(WMRewardAdListener listener) { this.listener = listener; }

    public void loadAd() { startLoad(); }

    /** Shows the loaded ad once; without one the listener hears a play error. */
    public void show(Activity activity, HashMap<String, String> options) {
        if (!isReady()) {
            onEvent(PLAY_ERROR, WindMillError.getWindAdError(WindMillError.ERROR_AD_PLAY.getErrorCode()));
            return;
        }
        loaded = false;
        ((WMCustomRewardAdapter) adapter).showAd(activity, options, serverExtra);
    }

    public void onVideoAdLoadFail(WindMillError error, String placementId) {
        if (listener != null) listener.onVideoAdLoadError(error, placementId);
    }

    @Override
    protected void loadAdapter(WMCustomAdapter adapter, Map<String, Object> serverExtra) {
        this.serverExtra = serverExtra;
        ((WMCustomRewardAdapter) adapter).loadAd((Activity) context, request.getOptions(), serverExtra);
    }

    @Override
    protected void onEvent(int what, Object arg) {
        if (listener == null) return;
        String id = request.getPlacementId();
        switch (what) {
            case LOAD: listener.onVideoAdLoadSuccess(id); break;
            case LOAD_FAIL: listener.onVideoAdLoadError((WindMillError) arg, id); break;
            case PLAY_ERROR: listener.onVideoAdPlayError((WindMillError) arg, id); break;
            case SHOW: listener.onVideoAdPlayStart(adInfo); break;
            case COMPLETE: listener.onVideoAdPlayEnd(adInfo); break;
            case CLICK: listener.onVideoAdClicked(adInfo); break;
            case CLOSE: listener.onVideoAdClosed(adInfo); break;
            case REWARD:
                listener.onVideoRewarded(adInfo, new WMRewardInfo((Boolean) arg, UUID.randomUUID().toString()));
                break;
        }
    }
}
