/*
 * Runnable that, once run, passes a cloud splash ad click on to the loader's view listener;
 * CloudSplashListener posts it through AsyncTaskRunner.
 */
package com.open.ad.polyunion;

public class ClickRunnable implements Runnable {

    public final CloudSplashListener cloudListener;

    public ClickRunnable(CloudSplashListener cloudListener) {
        this.cloudListener = cloudListener;
    }

    @Override
    public void run() {
        SplashAdLoader.getViewListener(cloudListener.splashAdLoader).onAdClick();
    }
}
