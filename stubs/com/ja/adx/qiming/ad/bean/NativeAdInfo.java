/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.listener.NativeAdListener;
import com.ja.adx.qiming.ad.listener.NativeVideoAdListener;
import java.util.Collections;
import java.util.List;

/** Self-render material: texts from the slot, pictures from the app's own placeholder drawables. */
public class NativeAdInfo extends BaseAdInfo {
    private final NativeAdListener listener;
    private NativeVideoAdListener videoListener;

    public NativeAdInfo(Context context, String slotId, NativeAdListener listener) {
        super(context, slotId);
        this.listener = listener;
    }

    public boolean isVideo() {
        return false;
    }

    public String getTitle() {
        return "Ad " + slotId;
    }

    public String getDesc() {
        return "Qiming ad for slot " + slotId;
    }

    public AdData getAdData() {
        return () -> drawableUri("qiming_icon_ad_install");
    }

    public List<String> getImageUrls() {
        return Collections.singletonList(getImageUrl());
    }

    public String getImageUrl() {
        return drawableUri("qiming_bg_splash_gradient1");
    }

    public void registerCloseView(View view) {
        if (view != null) {
            view.setOnClickListener(v -> listener.onAdClose(this));
        }
    }

    public void registerView(ViewGroup adView, View... clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick(this));
        }
    }

    public View getMediaView(ViewGroup parent) {
        return new FrameLayout(parent.getContext());
    }

    public void setVideoListener(NativeVideoAdListener videoListener) {
        this.videoListener = videoListener;
    }

    public void render() {
        listener.onAdExpose(this);
    }

    private String drawableUri(String name) {
        return "android.resource://" + context.getPackageName() + "/drawable/" + name;
    }

    public interface AdData {
        String getAppIconUrl();
    }
}
