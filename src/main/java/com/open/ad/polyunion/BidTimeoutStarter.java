/*
 * Builds and starts the load timeout for one banner. settleType 1 uses the bid timeout and any
 * other type uses the plain timeout, both in seconds; 0 falls back to 2000 ms, and 1.5 becomes
 * 1500 ms. The timer ticks every 100 ms and is stored on the BannerAd.
 */
package com.open.ad.polyunion;

import android.os.CountDownTimer;

public class BidTimeoutStarter implements Runnable {
    public final BannerAd bannerAd;
    public final AdDataModel.AdItem adInfo;

    public BidTimeoutStarter(BannerAd bannerAd, AdDataModel.AdItem ad) {
        this.bannerAd = bannerAd;
        this.adInfo = ad;
    }

    @Override
    public void run() {
        double adxTimeout = adInfo.getConfig().getTimeout();
        if (adInfo.getSettleType() == 1) {
            adxTimeout = adInfo.getConfig().getBidTimeout();
        }
        if (adxTimeout == 0) {
            adxTimeout = 2000;
        }else {
            adxTimeout *= 1000;
        }
        long interval = 100;
        CountDownTimer timer = new TimeoutCountDown(this, (long) adxTimeout, interval);
        timer.start();
        bannerAd.timeoutTimer = timer;
    }
}
