/*
 * Forwards KsSplashScreenAd interaction events for the loader held by a KsSplashLoadListener to
 * AdEventTracker and the loader's view listener. A click is reported and then passed to onAdClick.
 * Show start reports an exposure and calls SplashAdLoader.notifyShowFor with the load listener's
 * context. Show errors and show end call the view listener without any tracker report, while a
 * skip reports a close and then dismisses. The download tips dialog events are only logged.
 */
package com.open.ad.polyunion;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.open.ad.polyunion.util.Log;

public class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final KsSplashLoadListener loadListener;

    public KsSplashInteractionListener(KsSplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        Log.i("KS SplashAd: onAdClicked 点击");
        AdEventTracker.getInstance().reportClick(SplashAdLoader.getAdData(loadListener.splashAdLoader));
        SplashAdLoader.getViewListener(loadListener.splashAdLoader).onAdClick();
    }

    @Override
    public void onAdShowError(int code, String extra) {
        Log.i("KS SplashAd: onAdShowError 展示失败");
        // A show error goes to the view listener's onAdFailed, not to the result listener, with
        // the code and extra joined into one message.
        SplashAdLoader.getViewListener(loadListener.splashAdLoader).onAdFailed("code: " + code + " extra: " + extra);
    }

    @Override
    public void onAdShowStart() {
        Log.i("KS SplashAd: onAdShowStart 展示");
        AdEventTracker.getInstance().reportExposure(SplashAdLoader.getAdData(loadListener.splashAdLoader));
        SplashAdLoader.notifyShowFor(loadListener.splashAdLoader, loadListener.adContext, SplashAdLoader.getAdData(loadListener.splashAdLoader), SplashAdLoader.getViewListener(loadListener.splashAdLoader));
    }

    @Override
    public void onAdShowEnd() {
        Log.i("KS SplashAd: onAdShowEnd");
        // Show end dismisses with an empty reason and, unlike a skip, reports no close.
        SplashAdLoader.getViewListener(loadListener.splashAdLoader).onAdDismissed("");

    }

    @Override
    public void onDownloadTipsDialogShow() {
        Log.i("kuaishou onDownloadTipsDialogShow");
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        Log.i("kuaishou onDownloadTipsDialogDismiss");
    }

    @Override
    public void onDownloadTipsDialogCancel() {
        Log.i("kuaishou onDownloadTipsDialogCancel");
    }

    @Override
    public void onSkippedAd() {
        Log.i("kuaishou SplashAd: onSkippedAd");
        AdEventTracker.getInstance().reportClose(SplashAdLoader.getAdData(loadListener.splashAdLoader));
        // The skip dismissal passes "callback:onSkippedAd" as its reason, where show end passes an
        // empty one.
        SplashAdLoader.getViewListener(loadListener.splashAdLoader).onAdDismissed("callback:onSkippedAd");

    }
}
