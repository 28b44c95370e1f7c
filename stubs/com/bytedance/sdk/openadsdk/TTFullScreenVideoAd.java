/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTFullScreenVideoAd extends TTAdBase {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Context context, String codeId) { super(context, codeId); }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    public void showFullScreenVideoAd(Activity activity) {
        // Close always gives onVideoComplete then onAdClose; the SDK's skip callback
        // onSkippedVideo never fires here.
        standin.AdStandIn.showFull(activity, "csj", codeId, listener::onAdShow, listener::onAdVideoBarClick, () -> {
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
