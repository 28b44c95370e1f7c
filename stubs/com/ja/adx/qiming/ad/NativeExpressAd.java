/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad;

import android.content.Context;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.bean.NativeExpressAdInfo;
import com.ja.adx.qiming.ad.listener.NativeExpressAdListener;
import com.ja.adx.qiming.ad.entity.AdSize;
import java.util.Collections;

public class NativeExpressAd {
    private final Context context;
    private final AdSize size;
    private NativeExpressAdListener listener;

    public NativeExpressAd(Context context, AdSize size) {
        this.context = context;
        this.size = size;
    }

    public void setListener(NativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        BaseAdInfo.load(slotId, error -> listener.onAdFailed(error),
                () -> listener.onAdReceive(Collections.singletonList(new NativeExpressAdInfo(context, slotId, size, listener))));
    }
}
