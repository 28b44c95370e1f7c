/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String msg);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String msg);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    interface Make<T> {
        T make(Context c, String id);
    }

    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    private <T> void answer(AdSlot slot, Make<T> make, java.util.function.Consumer<List<T>> ok, Runnable none) {
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("csj")) { none.run(); return; }
            List<T> list = new ArrayList<>();
            // This stub always returns max(1, adCount) ads, so adCount 0 gives one; the SDK may
            // return fewer than asked.
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) list.add(make.make(context, slot.getCodeId()));
            ok.accept(list);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        answer(slot, TTNativeExpressAd::new, l::onNativeExpressAdLoad, () -> l.onError(20001, "no ad"));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { loadBannerExpressAd(slot, l); }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { loadBannerExpressAd(slot, l); }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        answer(slot, TTFullScreenVideoAd::new, list -> {
            l.onFullScreenVideoAdLoad(list.get(0));
            l.onFullScreenVideoCached(list.get(0));
        }, () -> l.onError(20001, "no ad"));
    }

    /**
     * This stub ignores timeout, while the SDK reports a load failure when no splash arrives
     * within it.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
        answer(slot, CSJSplashAd::new, list -> {
            l.onSplashLoadSuccess(list.get(0));
            l.onSplashRenderSuccess(list.get(0));
        }, () -> l.onSplashLoadFail(new CSJAdError(20001, "no ad")));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        answer(slot, TTFeedAd::new, l::onFeedAdLoad, () -> l.onError(20001, "no ad"));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        answer(slot, TTDrawFeedAd::new, l::onDrawFeedAdLoad, () -> l.onError(20001, "no ad"));
    }
}
