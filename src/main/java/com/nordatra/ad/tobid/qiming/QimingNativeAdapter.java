/*
 * Loads native ads through one of two loaders, chosen per request from the server extras:
 * ExpressStruct for express ads sized from the local extras, or FeedStruct otherwise. Both loaders
 * receive this adapter. exchangeListener turns their results into mediation calls: a non-empty
 * list is stored and reported, with a price reported first in bidding mode. getNativeAdDataList
 * returns the stored list, and isReady asks whichever loader the last load used.
 */
package com.nordatra.ad.tobid.qiming;

import android.content.Context;

import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.nordatra.ad.tobid.qiming.nat.ExpressStruct;
import com.nordatra.ad.tobid.qiming.nat.FeedStruct;
import com.nordatra.ad.tobid.qiming.nat.Listener;
import com.nordatra.ad.tobid.qiming.parse.AdExtraParse;
import com.nordatra.ad.tobid.qiming.parse.ServerExtraParse;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

public class QimingNativeAdapter extends WMCustomNativeAdapter {
    private List<WMNativeAdData> adData;
    private FeedStruct feedStruct;
    private boolean isBiddingSource;
    private boolean isExpressSource;
    /**
     * Null or empty lists are reported as a load failure rather than a success; close and video
     * events are ignored.
     */
    private final Listener exchangeListener = new Listener() {
        @Override
        public void onAdSuccess(BaseAdInfo info, List<WMNativeAdData> ads) {
            if (ads == null || ads.isEmpty()) {
                callLoadFail(AdExtraParse.parseError(10002, "Obtaining advertising materials is empty"));
                return;
            }
            // The list is stored before callLoadSuccess so that getNativeAdDataList already
            // returns it when the mediation layer reacts.
            QimingNativeAdapter.this.adData = ads;
            if (isBiddingSource)
                callLoadBiddingSuccess(AdExtraParse.getPrice(info));
            callLoadSuccess(adData);
        }

        @Override
        public void onAdFailed(int code, String message) {
            callLoadFail(AdExtraParse.parseError(code, message));
        }

        @Override
        public void onAdExpose(WMNativeAdData data) {
            callNativeAdShow(data);
        }

        @Override
        public void onAdClick(WMNativeAdData data) {
            callNativeAdClick(data);
        }

        @Override
        public void onAdRenderFailed(WMNativeAdData data, int code, String error) {
            callNativeAdShowError(data, AdExtraParse.parseError(code, error));
        }

        @Override
        public void onAdClosed(WMNativeAdData data) {

        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoFinish() {

        }

        @Override
        public void onVideError() {

        }
    };
    /**
     * This loader is created once and reused across loads, whereas a new FeedStruct is made on
     * every loadAd call.
     */
    private final ExpressStruct expressStruct = new ExpressStruct();

    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        isBiddingSource = (1 == getBiddingType());

        feedStruct = new FeedStruct();
        // The bidding flag is pushed to both loaders before either one starts loading.
        feedStruct.setBiddingSource(isBiddingSource);
        expressStruct.setBiddingSource(isBiddingSource);

        // The express flag is kept in a field because isReady must later ask the same loader that
        // served this load.
        isExpressSource = ServerExtraParse.isExpressSource(serverExtras);
        if (isExpressSource)
            expressStruct.loadAd(context, ServerExtraParse.getUnitId(serverExtras), this, AdExtraParse.parseAdSize(localExtras));
        else
            feedStruct.loadAd(context, ServerExtraParse.getUnitId(serverExtras), this);
    }

    @Override
    public void destroyAd() {

    }

    @Override
    public boolean isReady() {
        if (isExpressSource) return expressStruct.isReady();
        return feedStruct.isReady();
    }

    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        return adData;
    }

    public Listener getExchangeListener() {
        return exchangeListener;
    }
}
