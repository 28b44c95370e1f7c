/* Stand-in for the Baidu Mobads SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.baidu.mobads.sdk.api;

public class NativeResponse extends BaiduAd {
    NativeResponse(String adPlaceId) { super(adPlaceId); }

    public String getTitle() { return "baidu ad " + adPlaceId; }
    public String getDesc() { return "baidu feed ad"; }
}
