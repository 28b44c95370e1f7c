// Stand-in for the ToBid (WindMill) mediation SDK: an interstitial request; the options are the adapter's local extras.
package com.velrilio.sdk.interstitial;

import com.velrilio.sdk.models.WMAdRequest;

import java.util.Map;

public class WMInterstitialAdRequest extends WMAdRequest {
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
