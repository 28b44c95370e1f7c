/* Stand-in for the JD ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.jd.ad.sdk.dl.model;

public class JADSlot {
    public String slotId;
    public float widthDp;
    public float heightDp;
    public int adType;

    /** The price of an answered request, in cents. */
    public static class Extra {
        public int getPrice() { return standin.AdStandIn.cents("jd"); }
    }

    public static class Builder {
        private final JADSlot s = new JADSlot();

        public Builder setSlotID(String id) { s.slotId = id; return this; }
        public Builder setSize(float w, float h) { s.widthDp = w; s.heightDp = h; return this; }
        public Builder setTolerateTime(float seconds) { return this; }
        public Builder setSkipTime(int seconds) { return this; }
        public Builder setSkipButtonHidden(boolean b) { return this; }
        public Builder setCloseButtonHidden(boolean b) { return this; }
        public Builder setImageSize(int w, int h) { return this; }
        public Builder setAdType(int type) { s.adType = type; return this; }
        public JADSlot build() { return s; }
    }
}
