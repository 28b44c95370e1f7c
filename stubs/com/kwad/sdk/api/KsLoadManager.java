/* Stand-in for the Kuaishou ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.LongFunction;

import standin.AdStandIn;

public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    private static <T> void answer(KsScene scene, LongFunction<T> make, Consumer<List<T>> ok, ErrorListener err) {
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("ks")) { err.onError(40003, "no ad"); return; }
            List<T> list = new ArrayList<>();
            // Always yields exactly max(1, adNum) ads, so adNum 0 or 1 gives one and adNum 3 gives
            // three; a live ad service can return fewer than asked.
            for (int i = 0; i < Math.max(1, scene.adNum); i++) list.add(make.apply(scene.posId));
            ok.accept(list);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        // The request result is always 1 and only the first ad is delivered, even when adNum asks
        // for more.
        answer(scene, KsSplashScreenAd::new, list -> { l.onRequestResult(1); l.onSplashScreenAdLoad(list.get(0)); }, l::onError);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        answer(scene, KsInterstitialAd::new, list -> { l.onRequestResult(list.size()); l.onInterstitialAdLoad(list); }, l::onError);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        answer(scene, KsFullScreenVideoAd::new, list -> { l.onFullScreenVideoResult(list); l.onFullScreenVideoAdLoad(list); }, l::onError);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) { answer(scene, KsFeedAd::new, l::onFeedAdLoad, l::onError); }

    public void loadNativeAd(KsScene scene, NativeAdListener l) { answer(scene, KsNativeAd::new, l::onNativeAdLoad, l::onError); }

    public void loadDrawAd(KsScene scene, DrawAdListener l) { answer(scene, KsDrawAd::new, l::onDrawAdLoad, l::onError); }

    public KsContentPage loadContentPage(KsScene scene) { return new KsContentPage(scene); }
}
