// Stand-in for the ToBid (WindMill) mediation SDK: what the app hears of its banner.
package com.velrilio.sdk.banner;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

public interface WMBannerAdListener {
    void onAdLoadSuccess(String placementId);

    void onAdLoadError(WindMillError error, String placementId);

    void onAdClosed(AdInfo adInfo);
}
