/* Stand-in for the DJX short-drama SDK (com.bytedance.sdk.djx): called members only, not the real SDK. */
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    public final boolean isVerify;

    public DJXRewardAdResult(boolean isVerify) {
        this.isVerify = isVerify;
    }
}
