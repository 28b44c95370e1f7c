/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad;

import android.app.Activity;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.bean.RewardAdInfo;
import com.ja.adx.qiming.ad.listener.RewardAdListener;

public class RewardAd {
    private final Activity context;
    private RewardAdListener listener;

    public RewardAd(Activity context) {
        this.context = context;
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        BaseAdInfo.load(slotId, error -> listener.onAdFailed(error),
                () -> listener.onAdReceive(new RewardAdInfo(context, slotId, listener)));
    }
}
