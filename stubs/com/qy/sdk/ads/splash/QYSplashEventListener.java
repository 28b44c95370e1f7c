/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.splash;

import com.qy.sdk.ads.QYError;

public interface QYSplashEventListener {
    void onADLoaded();
    void onADFailed(QYError error);
    void onADPresent();
    void onADExposed();
    void onADClicked();
    void onADTick(long left);
    void onDismissed();
}
