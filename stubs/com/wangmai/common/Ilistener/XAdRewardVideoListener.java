// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.common.Ilistener;

import android.os.Bundle;

public interface XAdRewardVideoListener {
    void onAdRequest();
    void onAdLoad();
    void onNoAd(String msg);
    void onExposure();
    void onClick();
    void onVideoComplete();
    void onVideoError(String msg);
    void onRewarded(boolean verify, Bundle extra);
    void onAdClose();
}
