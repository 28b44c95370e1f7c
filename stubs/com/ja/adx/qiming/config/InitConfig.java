/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.config;

public class InitConfig {
    public final String appId;
    public final boolean agreePrivacyStrategy, canUsePhoneState, canUseLocation, debug;
    public final CustomController customController;

    private InitConfig(Builder b) {
        appId = b.appId;
        agreePrivacyStrategy = b.agreePrivacyStrategy;
        canUsePhoneState = b.canUsePhoneState;
        canUseLocation = b.canUseLocation;
        debug = b.debug;
        customController = b.customController;
    }

    public static class Builder {
        private String appId;
        private boolean agreePrivacyStrategy, canUsePhoneState, canUseLocation, debug;
        private CustomController customController;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder agreePrivacyStrategy(boolean v) { agreePrivacyStrategy = v; return this; }
        public Builder isCanUsePhoneState(boolean v) { canUsePhoneState = v; return this; }
        public Builder isCanUseLocation(boolean v) { canUseLocation = v; return this; }
        public Builder debug(boolean v) { debug = v; return this; }
        public Builder setCustomController(CustomController c) { customController = c; return this; }
        public InitConfig build() { return new InitConfig(this); }
    }
}
