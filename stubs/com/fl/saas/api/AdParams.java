// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.fl.saas.api;

public class AdParams {
    public final String key;
    public final int width;
    public final int height;

    AdParams(Builder b) {
        key = b.key;
        width = b.width;
        height = b.height;
    }

    /** A width or height of -1 means full width or automatic height. */
    public static class Builder {
        final String key;
        int width = -1;
        int height = -1;

        public Builder(String key) {
            this.key = key;
        }

        public Builder setExpressWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setExpressFullWidth() {
            width = -1;
            return this;
        }

        public Builder setExpressHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setExpressAutoHeight() {
            height = -1;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
