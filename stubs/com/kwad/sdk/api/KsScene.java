/* Stand-in for the Kuaishou ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsScene {
    public long posId;
    public int adNum = 1;
    public String bidResponse;

    public void setBidResponse(String s) { bidResponse = s; }

    public static class Builder {
        private final KsScene s = new KsScene();

        public Builder(long posId) { s.posId = posId; }
        public Builder adNum(int n) { s.adNum = n; return this; }
        public Builder setSplashExtraData(SplashAdExtraData d) { return this; }
        public KsScene build() { return s; }
    }
}
