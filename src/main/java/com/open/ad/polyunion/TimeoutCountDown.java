/*
 * Fires when a banner's load takes too long. onFinish records Timeout before setting finished,
 * because addAdRecord ignores records once finished is true. It then reports a null result with
 * finished already true; ticks do nothing.
 */
package com.open.ad.polyunion;

import android.os.CountDownTimer;

public class TimeoutCountDown extends CountDownTimer {
    public final BidTimeoutStarter starter;

    public TimeoutCountDown(BidTimeoutStarter starter, long adxTimeout, long interval) {
        super(adxTimeout, interval);
        this.starter = starter;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        starter.bannerAd.addAdRecord(starter.adInfo, "Timeout");
        starter.bannerAd.finished.set(true);
        if (starter.bannerAd.reporter != null) {
            starter.bannerAd.reporter.onLoadResult(starter.bannerAd.adInfo, null, "40000Timeout"
                    , starter.bannerAd.finished.get(), starter.bannerAd.eventCount++);
        }
    }
}
