/* Stand-in for the Baidu Mobads SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    public final Map<String, String> extras = new HashMap<>();
    public int downloadPolicy;

    public static class Builder {
        private final RequestParameters p = new RequestParameters();

        public Builder addExtra(String k, String v) { p.extras.put(k, v); return this; }
        public Builder downloadAppConfirmPolicy(int policy) { p.downloadPolicy = policy; return this; }
        public RequestParameters build() { return p; }
    }
}
