/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.nativ;

import com.qy.sdk.ads.QYAd;

public class QYNativeRenderData extends QYAd {
    public final String posId;

    QYNativeRenderData(String posId) { this.posId = posId; }

    public String getTitle() { return "mx ad " + posId; }
    public String getDesc() { return "mx native ad"; }
}
