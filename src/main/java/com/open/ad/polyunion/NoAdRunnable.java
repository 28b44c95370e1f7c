/*
 * Runnable posted by CloudSplashListener when the cloud load fails. When run it records the
 * failure on the loader with an "onNoAD: " prefix, then sends the bare message to the result
 * listener with null result params.
 */
package com.open.ad.polyunion;

public class NoAdRunnable implements Runnable {
    public final CloudSplashListener cloudListener;
    public final String message;

    public NoAdRunnable(CloudSplashListener cloudListener, String message) {
        this.cloudListener = cloudListener;
        this.message = message;
    }

    @Override
    public void run() {
        SplashAdLoader.addRecordFor(cloudListener.splashAdLoader, SplashAdLoader.getAdData(cloudListener.splashAdLoader), "onNoAD: " + message);
        SplashAdLoader.getListener(cloudListener.splashAdLoader).onResult(SplashAdLoader.getAdData(cloudListener.splashAdLoader), null, message, cloudListener.splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(cloudListener.splashAdLoader));
    }
}
