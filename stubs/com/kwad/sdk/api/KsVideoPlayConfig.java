/* Stand-in for the Kuaishou ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public boolean sound;
    public boolean landscape;

    public static class Builder {
        private final KsVideoPlayConfig c = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean b) { c.sound = b; return this; }
        public Builder showLandscape(boolean b) { c.landscape = b; return this; }
        public KsVideoPlayConfig build() { return c; }
    }
}
