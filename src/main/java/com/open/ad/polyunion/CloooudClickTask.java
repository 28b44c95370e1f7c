/*
 * Forwards a CLOOOUD click to the BannerAd's AdEventListener when run, after the listener has
 * already reported it to AdEventTracker.
 */
package com.open.ad.polyunion;

public class CloooudClickTask implements Runnable {
    public final CloooudBannerListener cloooudListener;

    public CloooudClickTask(CloooudBannerListener cloooudBannerListener) {
        this.cloooudListener = cloooudBannerListener;
    }

    @Override
    public void run() {
        cloooudListener.bannerAd.listener.onAdClick();
    }
}
