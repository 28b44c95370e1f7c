// Stand-in for the ToBid (WindMill) mediation SDK: the reward of a watched video.
package com.velrilio.sdk.reward;

public class WMRewardInfo {
    private final boolean reward;
    private final String transId;

    public WMRewardInfo(boolean reward, String transId) {
        this.reward = reward;
        this.transId = transId;
    }

    public boolean isReward() { return reward; }

    public String getTrans_id() { return transId; }
}
