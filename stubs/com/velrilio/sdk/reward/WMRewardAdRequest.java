// Stand-in for the ToBid (WindMill) mediation SDK: a reward video request; the options are the adapter's local extras.
package com.velrilio.sdk.reward;

import com.velrilio.sdk.models.WMAdRequest;

import java.util.Map;

public class WMRewardAdRequest extends WMAdRequest {
    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
