/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.listener.InterstitialAdListener;
import com.ja.adx.qiming.resourceids.InterstitialPicIds;

/** Shown over the activity until its close mark is clicked. */
public class InterstitialAdInfo extends BaseAdInfo {
    private final InterstitialAdListener listener;

    public InterstitialAdInfo(Context context, String slotId, InterstitialAdListener listener) {
        super(context, slotId);
        this.listener = listener;
    }

    public void showInterstitial(Context context) {
        showOver(context, inflate(InterstitialPicIds.picLayout, InterstitialPicIds.adTarget, 0,
                () -> listener.onAdClick(this), () -> listener.onAdClose(this)));
        listener.onAdExpose(this);
    }
}
