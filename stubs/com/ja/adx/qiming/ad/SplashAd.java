/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad;

import android.app.Activity;
import android.view.View;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.bean.SplashAdInfo;
import com.ja.adx.qiming.ad.listener.SplashAdListener;

public class SplashAd {
    private final Activity context;
    private SplashAdListener listener;
    private SplashAdInfo info;

    public SplashAd(Activity context) {
        this.context = context;
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        BaseAdInfo.load(slotId, error -> listener.onAdFailed(error), () -> {
            info = new SplashAdInfo(context, slotId, listener);
            listener.onAdReceive(info);
        });
    }

    public View getSkipView() {
        return info == null ? null : info.getSkipView();
    }
}
