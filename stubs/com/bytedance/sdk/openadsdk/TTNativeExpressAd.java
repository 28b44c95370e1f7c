/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends TTAdBase {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete();
        void onClickRetry();
    }

    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;

    TTNativeExpressAd(Context context, String codeId) { super(context, codeId); }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }
    public void setExpressInteractionListener(AdInteractionListener l) { listener = l; }
    public void setDislikeCallback(Activity a, TTAdDislike.DislikeInteractionCallback c) { dislike = c; }
    /**
     * The slide interval and video listener are ignored in this stub, so no carousel or video
     * callbacks come; the SDK uses both.
     */
    public void setSlideIntervalTime(int ms) { }
    public void setVideoAdListener(ExpressVideoAdListener l) { }

    /** Renders the placeholder creative: shown on attach, a click, and the close mark as the dislike/dismiss. */
    public void render() {
        view = placeholder(() -> listener.onAdShow(view, 1), () -> listener.onAdClicked(view, 1), () -> {
            if (dislike != null) dislike.onSelected(0, "close", false);
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
        standin.AdStandIn.post(() -> listener.onRenderSuccess(view, -1, -2));
    }

    public View getExpressAdView() { return view; }

    public void showInteractionExpressAd(Activity activity) {
        standin.AdStandIn.showOver(activity, view);
    }
}
