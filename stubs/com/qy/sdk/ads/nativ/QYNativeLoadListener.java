/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.nativ;

import com.qy.sdk.ads.QYError;

import java.util.List;

public interface QYNativeLoadListener {
    void onADLoaded(List<QYNativeRenderData> ads);
    void onFailed(QYError error);
}
