/* Stand-in for the Baidu Mobads SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.LinkedHashMap;

/** What the stand-in's ad objects share: the slot, the price level (cents) and the bidding result sent back. */
public class BaiduAd {
    public final String adPlaceId;
    public Boolean won;

    BaiduAd(String adPlaceId) { this.adPlaceId = adPlaceId; }

    public String getECPMLevel() { return String.valueOf(standin.AdStandIn.cents("baidu")); }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener l) { result(true, l); }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener l) { result(false, l); }

    private void result(boolean win, BiddingListener l) {
        won = win;
        if (l != null) standin.AdStandIn.post(() -> l.onBiddingResult(true, "", new HashMap<>()));
    }

    static boolean noAd() { return standin.AdStandIn.noAd("baidu"); }
}
