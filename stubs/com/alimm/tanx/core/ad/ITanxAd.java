/* Stand-in for the Tanx ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.alimm.tanx.core.ad;

import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;

public interface ITanxAd {
    BidInfo getBidInfo();
    TanxBiddingInfo getBiddingInfo();
    void setBiddingResult(TanxBiddingInfo info);
}
