/*
 * The native template card keeps the banner card's binding, show report and close behaviour and
 * swaps only the inflated layout.
 */
package com.quabelio.qckj.gm.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.quabelio.qckj.gm.bean.GmAd;
import com.quabelio.qckj.gm.databinding.ViewLmAdNativeBinding;
import com.quabelio.qckj.gm.listener.GmAdNativeLoadListener;

/**
 * The native (template) form of the GM card: the banner card's behaviour on the native layout.
 */
public class GmAdNativeView extends GmAdBannerView {

    public GmAdNativeView(Context context) {
        super(context);
    }

    /**
     * This overloads rather than overrides the parent's setData because the listener type differs.
     * Inflating with attach set to true adds the native layout to this view before bind fills it.
     */
    public void setData(GmAd gmAd, GmAdNativeLoadListener listener) {
        ViewLmAdNativeBinding binding = ViewLmAdNativeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bind(gmAd, listener, binding.ivLogo, binding.tvTitle, binding.tvDes, binding.ivClose);
    }
}
