/*
 * Adds only a constructor that passes every argument unchanged to AdClickInfo.
 */
package com.open.ad.polyunion;

/** The tracking side's name for AdClickInfo. */
public class AdTrackInfo extends AdClickInfo {
    public AdTrackInfo(String bidId, int downX, int downY, int upX, int upY, int width, int height, long pressMs, long showDelayMs) {
        super(bidId, downX, downY, upX, upY, width, height, pressMs, showDelayMs);
    }
}
