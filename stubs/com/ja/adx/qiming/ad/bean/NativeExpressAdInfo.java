/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.entity.AdSize;
import com.ja.adx.qiming.ad.listener.NativeExpressAdListener;
import com.ja.adx.qiming.ad.listener.NativeVideoAdListener;
import com.ja.adx.qiming.resourceids.PicFlowIds;

public class NativeExpressAdInfo extends BaseAdInfo {
    private final NativeExpressAdListener listener;
    private final View view;
    private NativeVideoAdListener videoListener;

    public NativeExpressAdInfo(Context context, String slotId, AdSize size, NativeExpressAdListener listener) {
        super(context, slotId);
        this.listener = listener;
        view = inflate(PicFlowIds.picFlowLayout, PicFlowIds.adTarget, PicFlowIds.closeIcon,
                () -> listener.onAdClick(this), () -> listener.onAdClose(this));
        view.setLayoutParams(new ViewGroup.LayoutParams(size.getWidth() > 0 ? size.getWidth() : -1,
                size.getHeight() > 0 ? size.getHeight() : -2));
    }

    public View getNativeExpressAdView() {
        return view;
    }

    public boolean isVideo() {
        return false;
    }

    public void setVideoListener(NativeVideoAdListener videoListener) {
        this.videoListener = videoListener;
    }

    public void render() {
        listener.onAdExpose(this);
    }
}
