/*
 * Plays a GM splash ad. setData loads the image and wires the ad click and the skip button. The
 * first attach after setData reports the show and starts the countdown. Ticks relabel the skip
 * button. The end of the countdown calls destroy and then onAdClose, and skip calls destroy and
 * then onAdSkip. left carries the remaining time between timers.
 */
package com.quabelio.qckj.gm.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.quabelio.qckj.gm.bean.GmAd;
import com.quabelio.qckj.gm.databinding.ViewLmAdSplashBinding;
import com.quabelio.qckj.gm.listener.GmAdSplashLoadListener;
import com.quabelio.qckj.gm.utils.ActionUtils;

/**
 * Full-screen splash image with a skip button that counts down 5 seconds from the moment the view is shown;
 * the end of the count closes the ad, the button skips it.
 */
public class GmAdSplashView extends FrameLayout {

    private static final long DURATION = 5000;
    public CountDownTimer countDownTimer;
    private ViewLmAdSplashBinding binding;
    private GmAd gmAd;
    private GmAdSplashLoadListener listener;
    /**
     * Remaining milliseconds, updated on each tick, so a new startTimer resumes from here instead
     * of from 5000.
     */
    private long left = DURATION;
    private boolean ready;
    private boolean shown;

    public GmAdSplashView(Context context) {
        super(context);
    }

    public void setData(GmAd gmAd, GmAdSplashLoadListener listener) {
        this.gmAd = gmAd;
        this.listener = listener;
        binding = ViewLmAdSplashBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Reads the first slot without checks, so a valid ad must be passed.
        GmAd.AdSlotsModel slot = gmAd.ad_slots.get(0);
        String url = GmAdBannerView.imageUrl(slot.content);
        if (!TextUtils.isEmpty(url)) Glide.with(getContext().getApplicationContext()).load(url).into(binding.ivAd);
        binding.ivAd.setOnClickListener(v -> {
            ActionUtils.click(getContext(), gmAd.request_id, slot);
            listener.onAdClick(gmAd);
        });
        binding.tvJump.setOnClickListener(v -> {
            destroy();
            listener.onAdSkip();
        });
        ready = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once, and only after setData, so the countdown starts when the splash is actually
        // on screen.
        if (ready && !shown) {
            shown = true;
            ActionUtils.callbackShowUrls(gmAd.request_id, gmAd.ad_slots.get(0));
            listener.onAdShow(gmAd);
            startTimer();
        }
    }

    /**
     * Cancelling any earlier timer first keeps one countdown running; with 3200 ms left, a restart
     * counts 3200 ms more.
     */
    public void startTimer() {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                left = millisUntilFinished;
                // Rounds the seconds up, so 4200 ms shows 5 and 200 ms shows 1, and the label
                // never reads 0.
                binding.tvJump.setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                // destroy runs before onAdClose, so the listener finds the timer already stopped.
                destroy();
                listener.onAdClose();
            }
        }.start();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Stops the countdown but leaves the view in its parent; removing it is up to the caller.
     */
    public void destroy() {
        ready = false;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
    }
}
