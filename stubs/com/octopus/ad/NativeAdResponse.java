// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// The ad's fields come from its request (placement id); its views are plain placeholders.
package com.octopus.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.octopus.ad.internal.nativead.NativeAdEventListener;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class NativeAdResponse {
    private final Context context;
    private final String placementId;
    private NativeAdEventListener listener;
    private View nativeView;
    private int adWidth = -1;

    NativeAdResponse(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdWidth(int width) {
        adWidth = width;
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public View getNativeView() {
        if (nativeView == null) {
            nativeView = AdStandIn.view(context, getTitle(), () -> {
                if (listener != null) listener.onADExposed();
            }, () -> {
                if (listener != null) listener.onAdClick();
            }, () -> {
                if (listener != null) listener.onAdClose();
            });
            nativeView.setLayoutParams(new ViewGroup.LayoutParams(adWidth, -2));
        }
        return nativeView;
    }

    public void bindView(ViewGroup group, NativeAdEventListener listener) {
        this.listener = listener;
        group.removeAllViews();
        group.addView(getNativeView());
    }

    public void bindUnifiedView(ViewGroup container, List<View> clickViews, List<View> closeViews, NativeAdEventListener listener) {
        this.listener = listener;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClick());
        if (closeViews != null) for (View v : closeViews) v.setOnClickListener(x -> listener.onAdClose());
        AdStandIn.whenShown(container, listener::onADExposed);
    }

    /** 1 image, 2 video. */
    public int getMaterialType() {
        // Always 1 (image) in this stub, so code that handles video material never runs; the real
        // response reports the served ad's type.
        return 1;
    }

    /** 2 download, else open a page. */
    public int getInteractionType() {
        // Always 1 here, so the download case (2) is never taken; the real response reports the
        // served ad's interaction.
        return 1;
    }

    public String getTitle() {
        return "Octopus " + placementId;
    }

    public String getDescription() {
        return "Octopus ad for placement " + placementId;
    }

    public String getButtonText() {
        return "查看";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return AdStandIn.imageUrl("octopus:" + placementId);
    }

    public List<String> getImageUrls() {
        return Collections.singletonList(getImageUrl());
    }

    public int getPictureWidth() {
        // Fixed 1280 by 720 in this stub, not the served image's real size.
        return 1280;
    }

    public int getPictureHeight() {
        return 720;
    }

    public Bitmap getLogo(Activity activity) {
        Bitmap logo = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
    }

    public View getComplianceView(Activity activity) {
        TextView mark = new TextView(activity);
        mark.setText("广告");
        return mark;
    }

    public View getVideoView(Context context) {
        return AdStandIn.view(context, getTitle(), null, null, null);
    }

    public void destroy() {
        listener = null;
    }
}
