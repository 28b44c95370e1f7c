/*
 * Maps each ad view type to the int code that getValue returns; the codes skip some numbers.
 */
package com.open.ad.cloooud.api;

/** The Cloooud ad view's types and their codes. */
public enum CAdType {
    Banner(1), SplashAd(3), RewardVideo(4), InterstitialAd(6), NativeBanner(7);

    private final int value;

    CAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
