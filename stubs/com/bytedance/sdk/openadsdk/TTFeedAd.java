/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTAdBase {
    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay(TTFeedAd ad);
        void onVideoAdPaused(TTFeedAd ad);
        void onVideoAdContinuePlay(TTFeedAd ad);
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete(TTFeedAd ad);
    }

    TTFeedAd(Context context, String codeId) { super(context, codeId); }

    /**
     * This stub drops the listener, so no video callback fires, unlike the SDK.
     */
    public void setVideoAdListener(VideoAdListener l) { }
    public String getTitle() { return "csj ad " + codeId; }
    public String getDescription() { return "csj feed ad"; }
}
