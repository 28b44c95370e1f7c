// Stand-in for the ToBid (WindMill) mediation SDK: the common part of every format's ad request.
package com.velrilio.sdk.models;

import java.util.HashMap;
import java.util.Map;

public class WMAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public WMAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options != null ? options : new HashMap<>();
    }

    public String getPlacementId() { return placementId; }

    public String getUserId() { return userId; }

    public Map<String, Object> getOptions() { return options; }
}
