/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad;

import android.content.Context;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.bean.NativeAdInfo;
import com.ja.adx.qiming.ad.listener.NativeAdListener;
import java.util.Collections;

public class NativeAd {
    private final Context context;
    private NativeAdListener listener;

    public NativeAd(Context context) {
        this.context = context;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        BaseAdInfo.load(slotId, error -> listener.onAdFailed(error),
                () -> listener.onAdReceive(Collections.singletonList(new NativeAdInfo(context, slotId, listener))));
    }
}
