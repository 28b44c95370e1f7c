/*
 * A holder for one touch: the down and up points, the view size, how long the press lasted and the
 * time since the ad was shown. These are fixed when it is built.
 */
package com.open.ad.polyunion;

/** Where and how an ad was touched, sent with tracking and click urls. */
public class AdClickInfo {
    public final String bidId;
    public final int downX;
    public final int downY;
    public final int upX;
    public final int upY;
    public final int width;
    public final int height;
    public final long pressMs;
    public final long showDelayMs;
    /**
     * The shake fields are the only mutable ones. They stay 0 unless the setters below fill them
     * in after construction.
     */
    public int shakeType;
    public int shakeX;
    public int shakeY;
    public int shakeZ;

    public AdClickInfo(String bidId, int downX, int downY, int upX, int upY, int width, int height, long pressMs, long showDelayMs) {
        this.bidId = bidId;
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
        this.width = width;
        this.height = height;
        this.pressMs = pressMs;
        this.showDelayMs = showDelayMs;
    }

    public void setShakeType(int t) { shakeType = t; }
    public void setShakeX(int v) { shakeX = v; }
    public void setShakeY(int v) { shakeY = v; }
    public void setShakeZ(int v) { shakeZ = v; }
}
