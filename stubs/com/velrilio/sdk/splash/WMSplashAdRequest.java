// Stand-in for the ToBid (WindMill) mediation SDK: a splash request; the options are the adapter's local extras.
package com.velrilio.sdk.splash;

import com.velrilio.sdk.models.WMAdRequest;

import java.util.Map;

public class WMSplashAdRequest extends WMAdRequest {
    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    private boolean disableAutoHideAd;

    /** When set, the host leaves the splash container as it is on close; the app hides it. */
    public void setDisableAutoHideAd(boolean disableAutoHideAd) { this.disableAutoHideAd = disableAutoHideAd; }

    public boolean isDisableAutoHideAd() { return disableAutoHideAd; }
}
