/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad;

import android.app.Activity;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.bean.InterstitialAdInfo;
import com.ja.adx.qiming.ad.listener.InterstitialAdListener;

public class InterstitialAd {
    private final Activity context;
    private InterstitialAdListener listener;

    public InterstitialAd(Activity context) {
        this.context = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        BaseAdInfo.load(slotId, error -> listener.onAdFailed(error),
                () -> listener.onAdReceive(new InterstitialAdInfo(context, slotId, listener)));
    }
}
