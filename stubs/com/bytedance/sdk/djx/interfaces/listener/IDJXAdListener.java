/* Stand-in for the DJX short-drama SDK (com.bytedance.sdk.djx): called members only, not the real SDK. */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXAdListener {
    public void onDJXAdShow(Map<String, Object> map) {}

    public void onRewardVerify(Map<String, Object> map) {}

    public void onDJXAdPlayComplete(Map<String, Object> map) {}

    public void onSkippedVideo(Map<String, Object> map) {}
}
