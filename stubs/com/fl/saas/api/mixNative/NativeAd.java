// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// One mixed native ad made from its request (key, size); its media view is a plain placeholder.
// It shows when its rendered container is attached to a window; the media view and the prepared click views click it.
package com.fl.saas.api.mixNative;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.api.AdParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class NativeAd implements NativeMaterial {
    private final Context context;
    private final AdParams params;
    private final boolean express;
    private NativeEventListener listener;
    private NativeAdView container;
    private View mediaView;

    public NativeAd(Context context, AdParams params, boolean express) {
        this.context = context;
        this.params = params;
        this.express = express;
    }

    public boolean isNativeExpress() {
        return express;
    }

    public double getEcpm() {
        return AdStandIn.price("funlink");
    }

    public NativeMaterial getAdMaterial() {
        return this;
    }

    public void setNativeEventListener(NativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(NativeAdView container, View adView) {
        this.container = container;
        AdStandIn.whenShown(container, () -> {
            if (listener != null) listener.onAdImpressed(container);
        });
    }

    public void prepare(NativePrepareInfo info) {
        for (View v : info.clickViews) v.setOnClickListener(x -> click());
    }

    private void click() {
        if (listener != null) listener.onAdClicked(container);
    }

    public void destroy() {
        listener = null;
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public View getAdMediaView() {
        if (mediaView == null) {
            mediaView = AdStandIn.view(context, getTitle(), null, this::click, () -> {
                if (listener != null) listener.onAdClose(container);
            });
            mediaView.setLayoutParams(new ViewGroup.LayoutParams(params.width, params.height == -1 ? -2 : params.height));
        }
        return mediaView;
    }

    @Override
    public List<String> getImageUrlList() {
        return new ArrayList<>(Collections.singletonList(AdStandIn.imageUrl("funlink:" + params.key)));
    }

    @Override
    public String getTitle() {
        return "FunLink " + params.key;
    }

    @Override
    public String getDescription() {
        return "FunLink ad for " + params.key;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }
}
