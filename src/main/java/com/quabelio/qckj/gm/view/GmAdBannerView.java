/*
 * Binds the first slot of a GmAd into a card view and reports its lifecycle to a load listener.
 * setData inflates the banner layout, then the shared bind fills the views, wires the clicks and
 * marks the view ready. onAttachedToWindow sends the show report only after bind succeeded.
 * destroy clears ready and detaches the view, so a later attach reports nothing. GmAdNativeView
 * reuses bind with its own layout.
 */
package com.quabelio.qckj.gm.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quabelio.qckj.gm.base.GmAdBaseLoadListener;
import com.quabelio.qckj.gm.bean.GmAd;
import com.quabelio.qckj.gm.databinding.ViewLmAdBannerBinding;
import com.quabelio.qckj.gm.listener.GmAdBannerLoadListener;
import com.quabelio.qckj.gm.utils.ActionUtils;

/**
 * Shows one GmAd as a card (image, title, text, close button). It reports show with the show urls the first
 * time it is attached to a window, click with the click urls and the landing action, and close.
 */
public class GmAdBannerView extends FrameLayout {

    private GmAd gmAd;
    private GmAdBaseLoadListener listener;
    /**
     * True only between a successful bind and destroy; a failed bind leaves it false, so no show
     * is reported.
     */
    private boolean ready;
    /**
     * Never reset, so the show is reported once even if the view is detached and attached again.
     */
    private boolean shown;

    public GmAdBannerView(Context context) {
        super(context);
    }

    public void setData(GmAd gmAd, GmAdBannerLoadListener listener) {
        ViewLmAdBannerBinding binding = ViewLmAdBannerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bind(gmAd, listener, binding.ivLogo, binding.tvTitle, binding.tvDes, binding.ivClose);
    }

    /**
     * The views come from whichever layout the caller inflated, so subclasses can share this
     * wiring.
     */
    protected void bind(GmAd gmAd, GmAdBaseLoadListener listener, ImageView image, TextView title, TextView des, ImageView close) {
        this.gmAd = gmAd;
        this.listener = listener;
        // Any missing level (ad, slot list, first slot's content) counts as no fill: the listener
        // gets -1 and nothing is wired.
        if (gmAd == null || gmAd.ad_slots == null || gmAd.ad_slots.isEmpty() || gmAd.ad_slots.get(0).content == null) {
            listener.onLoadAdFail(-1, "无广告");
            return;
        }
        GmAd.AdSlotsModel slot = gmAd.ad_slots.get(0);
        title.setText(slot.content.title);
        des.setText(slot.content.content);
        String url = imageUrl(slot.content);
        if (!TextUtils.isEmpty(url)) Glide.with(getContext().getApplicationContext()).load(url).into(image);
        // The whole card is the click target, and clicks still work after the show report.
        setOnClickListener(v -> {
            ActionUtils.click(getContext(), gmAd.request_id, slot);
            listener.onAdClick(gmAd);
        });
        // The close button removes the card first and only then reports the close.
        close.setOnClickListener(v -> {
            destroy();
            listener.onAdClose();
        });
        ready = true;
    }

    /**
     * Picks the first entry of images, else logo_img's url, else app_logo; for example an empty
     * images list with no logo_img gives app_logo. The splash and the interstitial use the same
     * order.
     */
    static String imageUrl(GmAd.AdSlotsModel.ContentModel content) {
        if (content.images != null && !content.images.isEmpty()) return content.images.get(0).img_url;
        return content.logo_img != null ? content.logo_img.img_url : content.app_logo;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ready confirms that gmAd and its first slot exist before they are read here.
        if (ready && !shown) {
            shown = true;
            ActionUtils.callbackShowUrls(gmAd.request_id, gmAd.ad_slots.get(0));
            listener.onAdShow(gmAd);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Leaves shown as it is, so a destroyed card that is attached again reports nothing.
     */
    public void destroy() {
        ready = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
