// Stand-in for the ToBid (WindMill) mediation SDK: a native ad request; the options are the adapter's local extras.
package com.velrilio.sdk.natives;

import com.velrilio.sdk.models.WMAdRequest;

import java.util.Map;

public class WMNativeAdRequest extends WMAdRequest {
    public WMNativeAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
