/*
 * Runs after a CLOOOUD dismissal: it releases the banner's container first, then tells the
 * AdEventListener with an empty reason.
 */
package com.open.ad.polyunion;

public class CloooudDismissTask implements Runnable {
    public final CloooudBannerListener cloooudListener;

    public CloooudDismissTask(CloooudBannerListener cloooudBannerListener) {
        this.cloooudListener = cloooudBannerListener;
    }

    @Override
    public void run() {
        cloooudListener.bannerAd.releaseContainer();
        cloooudListener.bannerAd.listener.onAdDismissed("");
    }
}
