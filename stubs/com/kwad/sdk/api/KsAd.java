/* Stand-in for the Kuaishou ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.kwad.sdk.api;

/** What the stand-in's ad objects share: the position, the price in cents and the bid sent back. */
public class KsAd {
    public final long posId;
    public int bidEcpm = -1;

    KsAd(long posId) { this.posId = posId; }

    public int getECPM() { return standin.AdStandIn.cents("ks"); }
    public void setBidEcpm(int price) { bidEcpm = price; }
    public void setBidEcpm(long price, long lossPrice) { bidEcpm = (int) price; }
    public String getAdDescription() { return "ks ad " + posId; }
}
