/*
 * Runnable posted by CloudSplashListener on a skip; when run it dismisses through the loader's
 * view listener with an empty reason, as DismissRunnable does.
 */
package com.open.ad.polyunion;

public class SkipDismissRunnable implements Runnable {

    public final CloudSplashListener cloudListener;

    public SkipDismissRunnable(CloudSplashListener cloudListener) {
        this.cloudListener = cloudListener;
    }

    @Override
    public void run() {
        SplashAdLoader.getViewListener(cloudListener.splashAdLoader).onAdDismissed("");
    }
}
