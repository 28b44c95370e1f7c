/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noAd=true (every load fails). */
package com.ja.adx.qiming.ad.bean;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.listener.InterstitialAdListener;
import com.ja.adx.qiming.resourceids.InterstitialPicIds;

/** Shown in a dialog; closing the dialog closes the ad. */
public class InterstitialAdInfo extends BaseAdInfo {
    private final InterstitialAdListener listener;

    public InterstitialAdInfo(Context context, String slotId, InterstitialAdListener listener) {
        super(context, slotId);
        this.listener = listener;
    }

    public void showInterstitial(Context context) {
        Dialog dialog = new Dialog(context);
        View view = inflate(InterstitialPicIds.picLayout, InterstitialPicIds.adTarget);
        onClick(view, InterstitialPicIds.clickLayout, () -> listener.onAdClick(this));
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            released = true;
            listener.onAdClose(this);
        });
        dialog.show();
        listener.onAdExpose(this);
    }
}
