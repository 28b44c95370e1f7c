// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
package com.bririvan.sdk.common.proto;

public final class UnionTracker {
    public static class UnionDspTracker {
        public final String channel;
        public final long price;

        public UnionDspTracker(String channel, long price) {
            this.channel = channel;
            this.price = price;
        }
    }
}
