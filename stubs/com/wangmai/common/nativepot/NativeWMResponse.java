// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// A self-rendered ad: the app's views are registered for clicks; the app tells the show.
package com.wangmai.common.nativepot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wangmai.common.Ilistener.IWMAppDownloadListener;
import com.wangmai.common.Ilistener.XAdNativePotListener;

import java.util.List;

import standin.AdStandIn;

public class NativeWMResponse {
    private final Context context;
    private final AdBaseInfo info;
    private final XAdNativePotListener listener;

    public NativeWMResponse(Context context, String slotId, XAdNativePotListener listener) {
        this.context = context;
        this.info = new AdBaseInfo(slotId);
        this.listener = listener;
    }

    public AdBaseInfo getBaseInfo() {
        return info;
    }

    public void registerClickableViews(List<View> views) {
        for (View v : views) v.setOnClickListener(x -> listener.onClick());
    }

    public void notifyAdViewShow() {
        listener.onExposure();
    }

    public ViewGroup buildContainer(boolean video) {
        return new FrameLayout(context);
    }

    public void bindToAdContainer(ViewGroup container, View adView) {
        container.addView(adView);
    }

    public WMVideoBean buildVideoView(WMVideoOption option, WMVideoListener videoListener) {
        return new WMVideoBean(AdStandIn.view(context, info.getTitle(), null, listener::onClick, null), new WMVideoControl(videoListener));
    }

    public void setAppDownloadListener(IWMAppDownloadListener listener) {
    }
}
