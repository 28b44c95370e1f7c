// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
package com.bririvan.sdk.platform.bean;

public class ChannelAdTracker {
    public long bidTs;
    public long price;
    public long bidPrice;

    public void setBidTs(long bidTs) {
        this.bidTs = bidTs;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setBidPrice(long bidPrice) {
        this.bidPrice = bidPrice;
    }
}
