/* Stand-in for the Tanx ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.alimm.tanx.core.ad.ad.feed;

import com.alimm.tanx.core.ad.ITanxAd;

public interface ITanxFeedAd extends ITanxAd {
}
