/* Stand-in for the BBT ("BBS") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bbt.saas.api;

public class AdParams {
    public final String key;

    AdParams(String key) { this.key = key; }

    public static class Builder {
        private final String key;

        public Builder(String key) { this.key = key; }

        public Builder setExpressHeight(int h) { return this; }
        public Builder setExpressWidth(int w) { return this; }
        public Builder setExpressAutoHeight() { return this; }
        public Builder setExpressFullWidth() { return this; }
        public Builder setImageAcceptedHeight(int h) { return this; }
        public Builder setImageAcceptedWidth(int w) { return this; }
        public AdParams build() { return new AdParams(key); }
    }
}
