/*
 * Shows a GM interstitial in a title-less dialog. The constructor inflates the layout and makes
 * the dialog non-cancelable. setData loads the first slot's image and button text and wires the
 * click and close actions. It also sets a show listener, so the show report goes out whenever the
 * dialog is displayed. setData must therefore run before show().
 */
package com.quabelio.qckj.gm.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.quabelio.qckj.gm.bean.GmAd;
import com.quabelio.qckj.gm.databinding.DialogInterstitialBinding;
import com.quabelio.qckj.gm.listener.GmAdInterstitialLoadListener;
import com.quabelio.qckj.gm.utils.ActionUtils;

/**
 * The GM interstitial: the ad's image and action button in a dialog that only its close button dismisses.
 */
public class GmInterstitialDialog extends Dialog {

    private final DialogInterstitialBinding binding;

    public GmInterstitialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogInterstitialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and outside taps do nothing, so every dismissal goes through the close
        // button and reaches onAdClose.
        setCancelable(false);
    }

    public void setData(GmAd gmAd, GmAdInterstitialLoadListener listener) {
        GmAd.AdSlotsModel slot = gmAd.ad_slots.get(0);
        String url = GmAdBannerView.imageUrl(slot.content);
        if (!TextUtils.isEmpty(url)) Glide.with(getContext().getApplicationContext()).load(url).into(binding.ivContent);
        // An empty button_content keeps the text from the layout.
        if (!TextUtils.isEmpty(slot.content.button_content)) binding.tvAction.setText(slot.content.button_content);
        // One shared handler, so the image and the action button report the same click.
        View.OnClickListener click = v -> {
            ActionUtils.click(getContext(), gmAd.request_id, slot);
            listener.onAdClick(gmAd);
        };
        binding.ivContent.setOnClickListener(click);
        binding.tvAction.setOnClickListener(click);
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
            listener.onAdClose();
        });
        // Fires on every show, so showing the same dialog twice reports two shows.
        setOnShowListener(d -> {
            ActionUtils.callbackShowUrls(gmAd.request_id, slot);
            listener.onAdShow(gmAd);
        });
    }
}
