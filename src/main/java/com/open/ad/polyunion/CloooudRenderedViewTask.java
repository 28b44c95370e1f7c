/*
 * Reports CLOOOUD load success by passing the view's total banner view to onBannerViewReady, which
 * reports only when the reporter has a container.
 */
package com.open.ad.polyunion;

public class CloooudRenderedViewTask implements Runnable {
    public final CloooudBannerListener cloooudListener;

    public CloooudRenderedViewTask(CloooudBannerListener cloooudBannerListener) {
        this.cloooudListener = cloooudBannerListener;
    }

    @Override
    public void run() {
        cloooudListener.bannerAd.onBannerViewReady(cloooudListener.view.getBannerTotalView());
    }
}
