/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;
    public String appName;

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String s) { c.appId = s; return this; }
        public Builder appName(String s) { c.appName = s; return this; }
        public Builder titleBarTheme(int t) { return this; }
        public Builder allowShowNotify(boolean b) { return this; }
        public Builder supportMultiProcess(boolean b) { return this; }
        public Builder debug(boolean b) { return this; }
        public TTAdConfig build() { return c; }
    }
}
