/* Stand-in for the Baidu Mobads SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.baidu.mobads.sdk.api;

public class ExpressResponse extends BaiduAd {
    ExpressResponse(String adPlaceId) { super(adPlaceId); }
}
