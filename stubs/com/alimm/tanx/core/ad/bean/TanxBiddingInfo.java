/* Stand-in for the Tanx ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.alimm.tanx.core.ad.bean;

public class TanxBiddingInfo {
    public boolean bidResult;
    public long adPrice;

    public void setBidResult(boolean b) { bidResult = b; }
    public void setAdPrice(long price) { adPrice = price; }
}
