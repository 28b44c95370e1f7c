/* Stand-in for the Baidu Mobads SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);
        void onNoAd(int code, String msg, NativeResponse response);
        void onNativeFail(int code, String msg, NativeResponse response);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);
        void onNoAd(int code, String msg, ExpressResponse response);
        void onNativeFail(int code, String msg, ExpressResponse response);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) { this.adPlaceId = adPlaceId; }

    /**
     * This stub ignores the request parameters and the context, and a no-ad answer passes a null
     * response. The Baidu SDK sends the parameters' extras and download policy with the feed
     * request.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener l) {
        standin.AdStandIn.post(() -> {
            if (BaiduAd.noAd()) { l.onNoAd(3040, "no ad", null); return; }
            List<NativeResponse> list = new ArrayList<>();
            list.add(new NativeResponse(adPlaceId));
            l.onNativeLoad(list);
        });
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener l) {
        standin.AdStandIn.post(() -> {
            if (BaiduAd.noAd()) { l.onNoAd(3040, "no ad", null); return; }
            List<ExpressResponse> list = new ArrayList<>();
            list.add(new ExpressResponse(adPlaceId));
            l.onNativeLoad(list);
        });
    }
}
