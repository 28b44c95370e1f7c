/*
 * Runnable posted by CloudSplashListener after a cloud ad is shown. When run it passes the loader,
 * the listener's context, the ad data and the view listener to SplashAdLoader.notifyShowFor.
 */
package com.open.ad.polyunion;

public class ExposureRunnable implements Runnable {

    public final CloudSplashListener cloudListener;

    public ExposureRunnable(CloudSplashListener cloudListener) {
        this.cloudListener = cloudListener;
    }

    @Override
    public void run() {
        SplashAdLoader.notifyShowFor(cloudListener.splashAdLoader, cloudListener.adContext, SplashAdLoader.getAdData(cloudListener.splashAdLoader), SplashAdLoader.getViewListener(cloudListener.splashAdLoader));
    }
}
