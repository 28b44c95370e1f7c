/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import android.view.View;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.listener.BannerAdListener;
import com.ja.adx.qiming.release.AdReleasable;
import com.ja.adx.qiming.resourceids.BannerPicIds;

public class BannerAdInfo extends BaseAdInfo implements AdReleasable {
    private final BannerAdListener listener;
    private final View view;

    public BannerAdInfo(Context context, String slotId, BannerAdListener listener) {
        super(context, slotId);
        this.listener = listener;
        view = inflate(BannerPicIds.bannerPicLayout, BannerPicIds.adSource, BannerPicIds.closeIcon,
                () -> listener.onAdClick(this), () -> listener.onAdClose(this));
    }

    public View getAdView() {
        return view;
    }

    public void render() {
        listener.onAdExpose(this);
    }

    @Override
    public void release() {
        released = true;
    }
}
