/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noAd=true (every load fails). */
package com.ja.adx.qiming.ad.bean;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.listener.RewardAdListener;
import com.ja.adx.qiming.resourceids.RewardVodIds;

/**
 * Plays a video of qiming.videoSeconds seconds (default 5) in a dialog; at the end it rewards. Closing the dialog
 * before the end skips.
 */
public class RewardAdInfo extends BaseAdInfo {
    private final RewardAdListener listener;
    private int secondsLeft = Integer.getInteger("qiming.videoSeconds", 5);

    public RewardAdInfo(Context context, String slotId, RewardAdListener listener) {
        super(context, slotId);
        this.listener = listener;
    }

    public void showRewardAd(Context context) {
        Dialog dialog = new Dialog(context);
        View view = inflate(RewardVodIds.rewardVodLayout, RewardVodIds.titleView);
        onClick(view, RewardVodIds.actionView, () -> listener.onAdClick(this));
        TextView countDown = view.findViewById(RewardVodIds.countDown);
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                countDown.setText(String.valueOf(secondsLeft));
                if (secondsLeft-- > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    listener.onVideoCompleted(RewardAdInfo.this);
                    listener.onAdReward(RewardAdInfo.this);
                }
            }
        };
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(tick);
            if (secondsLeft >= 0) {
                listener.onVideoSkip(this);
            }
            released = true;
            listener.onAdClose(this);
        });
        dialog.show();
        listener.onAdExpose(this);
        tick.run();
    }
}
