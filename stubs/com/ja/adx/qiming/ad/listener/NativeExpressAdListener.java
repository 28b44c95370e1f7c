/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.listener;

import com.ja.adx.qiming.ad.bean.NativeExpressAdInfo;
import com.ja.adx.qiming.ad.error.Error;
import java.util.List;

public interface NativeExpressAdListener {
    void onRenderFailed(NativeExpressAdInfo info, Error error);
    void onAdReceive(List<NativeExpressAdInfo> list);
    void onAdExpose(NativeExpressAdInfo info);
    void onAdClick(NativeExpressAdInfo info);
    void onAdClose(NativeExpressAdInfo info);
    void onAdFailed(Error error);
}
