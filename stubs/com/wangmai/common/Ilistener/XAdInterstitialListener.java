// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.common.Ilistener;

public interface XAdInterstitialListener {
    void onAdRequest();
    void onNoAd(String msg);
    void onExposure();
    void onClick();
    void onAdClose();
}
