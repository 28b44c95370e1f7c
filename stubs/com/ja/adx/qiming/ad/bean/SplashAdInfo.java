/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.listener.SplashAdListener;
import com.ja.adx.qiming.resourceids.SplashAdapterIds;

/**
 * Once rendered, the splash counts down qiming.splashSeconds seconds (default 5) and then closes; it carries a skip
 * mark (tag "close"): skipping ends it at once.
 */
public class SplashAdInfo extends BaseAdInfo {
    private final SplashAdListener listener;
    private final ViewGroup view;
    private final TextView skipView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft = Integer.getInteger("qiming.splashSeconds", 5);
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft-- > 0) {
                listener.onAdTick(secondsLeft * 1000L + 1000L);
                handler.postDelayed(this, 1000);
            } else {
                released = true;
                listener.onAdClose(SplashAdInfo.this);
            }
        }
    };

    public SplashAdInfo(Context context, String slotId, SplashAdListener listener) {
        super(context, slotId);
        this.listener = listener;
        skipView = new TextView(context);
        skipView.setText("Skip");
        view = inflate(SplashAdapterIds.splashAdapterLayout, SplashAdapterIds.splashDesc, 0,
                () -> listener.onAdClick(this), () -> {
                    handler.removeCallbacks(tick);
                    listener.onAdSkip(this);
                });
        View mark = view.findViewWithTag("close");
        view.removeView(mark);
        skipView.setTag("close");
        skipView.setOnClickListener(v -> mark.performClick());
    }

    public View getSplashAdView() {
        return view;
    }

    public View getSkipView() {
        return skipView;
    }

    /** Shows the skip mark, with the layout params its caller gave it, reports the show and starts counting down. */
    public void render() {
        if (skipView.getParent() == null) {
            view.addView(skipView);
        }
        listener.onAdExpose(this);
        handler.removeCallbacks(tick);
        tick.run();
    }
}
