/*
 * Runnable posted by CloudSplashListener on dismissal; when run it tells the loader's view
 * listener that the ad was dismissed, giving an empty reason.
 */
package com.open.ad.polyunion;

public class DismissRunnable implements Runnable {
    public final CloudSplashListener cloudListener;

    public DismissRunnable(CloudSplashListener cloudListener) {
        this.cloudListener = cloudListener;
    }

    @Override
    public void run() {
        SplashAdLoader.getViewListener(cloudListener.splashAdLoader).onAdDismissed("");
    }
}
