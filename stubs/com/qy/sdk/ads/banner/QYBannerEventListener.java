/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.banner;

import com.qy.sdk.ads.QYError;

public interface QYBannerEventListener {
    void onADReceive();
    void onADFailed(QYError error);
    void onADExposed();
    void onADClicked();
    void onClosed();
}
