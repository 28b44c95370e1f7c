/* Stand-in for the Baidu Mobads SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean ok, String msg, HashMap<String, Object> extra);
}
