/* Stand-in for the Kuaishou ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public static class Builder {
        public Builder videoSoundEnable(boolean b) { return this; }
        public Builder dataFlowAutoStart(boolean b) { return this; }
        public KsAdVideoPlayConfig build() { return new KsAdVideoPlayConfig(); }
    }
}
