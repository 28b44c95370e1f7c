/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.interstitial;

import com.qy.sdk.ads.QYError;

public interface QYInterstitialEventListener {
    void onReceive();
    void onError(QYError error);
    void onADExposed();
    void onADClicked();
    void onClosed();
}
