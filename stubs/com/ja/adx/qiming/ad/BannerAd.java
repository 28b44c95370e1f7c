/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad;

import android.app.Activity;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.bean.BannerAdInfo;
import com.ja.adx.qiming.ad.listener.BannerAdListener;

public class BannerAd {
    private final Activity context;
    private BannerAdListener listener;

    public BannerAd(Activity context) {
        this.context = context;
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        BaseAdInfo.load(slotId, error -> listener.onAdFailed(error),
                () -> listener.onAdReceive(new BannerAdInfo(context, slotId, listener)));
    }
}
