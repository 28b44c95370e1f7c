/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public boolean shakeButton;

    public static class Builder {
        private final MediationAdSlot m = new MediationAdSlot();

        public Builder setSplashShakeButton(boolean b) { m.shakeButton = b; return this; }
        public MediationAdSlot build() { return m; }
    }
}
