/*
 * Reads a GmAd from the intent as JSON and the reward listener from GMAdRewardManager, and
 * finishes at once if either is missing or the ad has no slots. Only the first slot is shown: its
 * first image as a fallback or end frame, and its video through the local proxy cache. A countdown
 * of the video's stated duration drives the reward: at the end it reports onRewarded and reveals
 * the close button, which in turn reports onAdClose. Show tracking and onAdShow are sent once the
 * screen is set up.
 */
package com.quabelio.qckj.gm.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quabelio.qckj.gm.GMAdRewardManager;
import com.quabelio.qckj.gm.bean.GmAd;
import com.quabelio.qckj.gm.databinding.ActivityLmVideoplayBinding;
import com.quabelio.qckj.gm.listener.GmAdRewardLoadListener;
import com.quabelio.qckj.gm.player.videocache.HttpProxyCacheServer;
import com.quabelio.qckj.gm.utils.ActionUtils;

/**
 * Plays the reward video of the GmAd in the extra "ad" (through the video cache) and counts its duration down;
 * at the end the user is rewarded and may close. Reports to GMAdRewardManager's listener.
 */
public class VideoPlayActivity extends AppCompatActivity {

    private ActivityLmVideoplayBinding binding;
    private GmAdRewardLoadListener listener;
    private CountDownTimer timer;
    private GmAd gmAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLmVideoplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gmAd = new Gson().fromJson(getIntent().getStringExtra("ad"), GmAd.class);
        listener = GMAdRewardManager.Companion.getInstance().getListener();
        if (gmAd == null || gmAd.ad_slots == null || gmAd.ad_slots.isEmpty() || listener == null) {
            finish();
            return;
        }
        GmAd.AdSlotsModel slot = gmAd.ad_slots.get(0);
        String image = slot.content.images != null && !slot.content.images.isEmpty() ? slot.content.images.get(0).img_url : null;
        if (!TextUtils.isEmpty(image)) Glide.with(getApplicationContext()).load(image).into(binding.ivContent);
        GmAd.AdSlotsModel.ContentModel.VideoModel video = slot.content.video;
        // The fd url is preferred, and ld is used only when fd is empty. With neither, the still
        // image is shown instead of a video.
        String url = video == null || video.video_url == null ? null
                : !TextUtils.isEmpty(video.video_url.fd) ? video.video_url.fd : video.video_url.ld;
        if (TextUtils.isEmpty(url)) {
            binding.ivContent.setVisibility(View.VISIBLE);
        } else {
            binding.videoView.setUrl(HttpProxyCacheServer.get(this).getProxyUrl(url));
            binding.videoView.setOnCompletionListener(mp -> binding.ivContent.setVisibility(View.VISIBLE));
            binding.videoView.start();
        }
        View.OnClickListener click = v -> {
            ActionUtils.click(this, gmAd.request_id, slot);
            listener.onAdClick(gmAd);
        };
        binding.videoView.setOnClickListener(click);
        binding.ivContent.setOnClickListener(click);
        binding.ivClose.setOnClickListener(v -> {
            listener.onAdClose();
            finish();
        });
        // 15 seconds unless the ad states a parseable duration. A null video or a non-numeric
        // duration throws inside the try and keeps 15.
        long seconds = 15;
        try {
            seconds = Long.parseLong(video.video_duration);
        } catch (Exception ignored) {
        }
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 14,001 ms shows 15s and 14,000 ms
                // shows 14s.
                binding.tvJump.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                binding.tvJump.setText("已获得奖励");
                binding.ivClose.setVisibility(View.VISIBLE);
                listener.onRewarded();
            }
        }.start();
        ActionUtils.callbackShowUrls(gmAd.request_id, slot);
        listener.onAdShow(gmAd);
    }

    @Override
    public void onBackPressed() {
        // Leaving is only possible once the reward is earned, the same way as the close button.
        if (binding.ivClose.getVisibility() == View.VISIBLE) binding.ivClose.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown, so onRewarded is not reported for an activity that is
        // already gone. binding is set before the early finish, so it is non-null here.
        if (timer != null) timer.cancel();
        binding.videoView.release();
    }
}
