/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noAd=true (every load fails). */
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.listener.SplashAdListener;
import com.ja.adx.qiming.resourceids.SplashAdapterIds;

public class SplashAdInfo extends BaseAdInfo {
    private final SplashAdListener listener;
    private final ViewGroup view;
    private final TextView skipView;

    public SplashAdInfo(Context context, String slotId, SplashAdListener listener) {
        super(context, slotId);
        this.listener = listener;
        view = (ViewGroup) inflate(SplashAdapterIds.splashAdapterLayout, SplashAdapterIds.splashDesc);
        view.setOnClickListener(v -> listener.onAdClick(this));
        skipView = new TextView(context);
        skipView.setText("Skip");
        skipView.setOnClickListener(v -> {
            listener.onAdSkip(this);
            listener.onAdClose(this);
        });
        view.addView(skipView);
    }

    public View getSplashAdView() {
        return view;
    }

    public View getSkipView() {
        return skipView;
    }

    public void render() {
        listener.onAdExpose(this);
    }
}
