/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.listener.RewardAdListener;
import com.ja.adx.qiming.resourceids.RewardVodIds;

/**
 * Plays a video of qiming.videoSeconds seconds (default 5) over the activity; at its end the user earns the reward.
 * Closing it before the end skips the video.
 */
public class RewardAdInfo extends BaseAdInfo {
    private final RewardAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft = Integer.getInteger("qiming.videoSeconds", 5);

    public RewardAdInfo(Context context, String slotId, RewardAdListener listener) {
        super(context, slotId);
        this.listener = listener;
    }

    public void showRewardAd(Context context) {
        Runnable[] tick = new Runnable[1];
        View view = inflate(RewardVodIds.rewardVodLayout, RewardVodIds.titleView, 0,
                () -> listener.onAdClick(this), () -> {
                    handler.removeCallbacks(tick[0]);
                    if (secondsLeft >= 0) {
                        listener.onVideoSkip(this);
                    }
                    listener.onAdClose(this);
                });
        TextView countDown = view.findViewById(RewardVodIds.countDown);
        tick[0] = () -> {
            countDown.setText(String.valueOf(secondsLeft));
            if (secondsLeft-- > 0) {
                handler.postDelayed(tick[0], 1000);
            } else {
                listener.onVideoCompleted(this);
                listener.onAdReward(this);
            }
        };
        showOver(context, view);
        listener.onAdExpose(this);
        tick[0].run();
    }
}
