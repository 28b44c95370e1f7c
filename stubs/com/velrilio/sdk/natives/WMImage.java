// Stand-in for the ToBid (WindMill) mediation SDK: one image of a native ad.
package com.velrilio.sdk.natives;

public abstract class WMImage {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract String getImageUrl();

    public abstract boolean isValid();
}
