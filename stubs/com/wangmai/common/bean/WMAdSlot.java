// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.common.bean;

public class WMAdSlot {
    private final String slotId;
    private final int width;
    private final int height;

    WMAdSlot(Builder b) {
        slotId = b.slotId;
        width = b.width;
        height = b.height;
    }

    public String getSlotId() {
        return slotId;
    }

    /** -1 when not given. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        String slotId;
        int width = -1;
        int height = -2;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public WMAdSlot builder() {
            return new WMAdSlot(this);
        }
    }
}
