// Stand-in for the ToBid (WindMill) mediation SDK: a banner request; the options are the adapter's local extras.
package com.velrilio.sdk.banner;

import com.velrilio.sdk.models.WMAdRequest;

import java.util.Map;

public class WMBannerAdRequest extends WMAdRequest {
    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
