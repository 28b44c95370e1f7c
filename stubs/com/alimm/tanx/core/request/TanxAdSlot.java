/* Stand-in for the Tanx ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.alimm.tanx.core.request;

public class TanxAdSlot {
    public String pid;
    public int adCount = 1;

    public static class Builder {
        private final TanxAdSlot s = new TanxAdSlot();

        public Builder adCount(int n) { s.adCount = n; return this; }
        public Builder pid(String p) { s.pid = p; return this; }
        public TanxAdSlot build() { return s; }
    }
}
