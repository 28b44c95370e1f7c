/*
 * Passes a CLOOOUD show to the AdEventListener through notifyAdShow, using the listener's context
 * so that getEcpm can read the rate; AdEventTracker has already recorded the show.
 */
package com.open.ad.polyunion;

public class CloooudShowTask implements Runnable {
    public final CloooudBannerListener cloooudListener;

    public CloooudShowTask(CloooudBannerListener cloooudBannerListener) {
        this.cloooudListener = cloooudBannerListener;
    }

    @Override
    public void run() {
        cloooudListener.bannerAd.notifyAdShow(cloooudListener.context,
                cloooudListener.bannerAd.getAdInfo(), cloooudListener.bannerAd.listener);
    }
}
