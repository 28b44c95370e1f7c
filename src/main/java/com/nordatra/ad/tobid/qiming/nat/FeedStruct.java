/*
 * Loads native ads through the ad SDK for one adapter and bridges the SDK's callbacks to both the
 * adapter's exchange listener and each ad's own listeners. loadAd creates the NativeAd, installs
 * the listener and starts the request; received ad infos are wrapped in FeedAdData, appended to
 * adDataInfos and given video listeners that forward to that wrapper's media listener. Later
 * expose, click, close and render-failure events carry an ad info that getAdData maps back to its
 * wrapper by reference. setBiddingSource has to come before ads arrive, because the flag is copied
 * into each wrapper when it is created.
 */
package com.nordatra.ad.tobid.qiming.nat;

import android.content.Context;

import com.ja.adx.qiming.ad.NativeAd;
import com.ja.adx.qiming.ad.bean.NativeAdInfo;
import com.ja.adx.qiming.ad.listener.NativeAdListener;
import com.ja.adx.qiming.ad.listener.NativeVideoAdListener;
import com.ja.adx.qiming.ad.model.INativeVideoAd;
import com.nordatra.ad.tobid.qiming.QimingNativeAdapter;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;

public class FeedStruct {
    /**
     * Null until loadAd runs.
     */
    NativeAd nativeAd;
    /**
     * Read only when onAdReceive builds wrappers, so a later change does not affect wrappers that
     * already exist.
     */
    private boolean isBiddingSource;

    /**
     * Filled in onAdReceive, in the order the SDK delivered the ads.
     */
    List<FeedAdData> adDataInfos = new ArrayList<>();

    public void setBiddingSource(boolean biddingSource) {
        isBiddingSource = biddingSource;
    }

    private FeedAdData getFirstAdData() {
        if (null != adDataInfos && !adDataInfos.isEmpty()) {
            FeedAdData tmp = adDataInfos.get(0);
            return tmp;
        }
        return null;
    }

    /**
     * Linear scan using FeedAdData.match; a null info or no match gives null, which the callbacks
     * still pass on to the exchange listener.
     */
    private FeedAdData getAdData(NativeAdInfo info) {
        if (info != null) {
            for (FeedAdData adDatum : adDataInfos) {
                if (null != adDatum && adDatum.match(info)) {
                    return adDatum;
                }
            }
        }
        return null;
    }

    public void loadAd(Context context, String adsID, QimingNativeAdapter baseAdapter) {
        nativeAd = new NativeAd(context);
        nativeAd.setListener(new NativeAdListener() {

            @Override
            public void onAdFailed(com.ja.adx.qiming.ad.error.Error error) {
                // A null error is not reported anywhere.
                if (null != error) {
                    baseAdapter.getExchangeListener().onAdFailed(error.getCode(), error.getError());
                }

            }

            @Override
            public void onAdExpose(NativeAdInfo info) {
                // The exchange listener is told first, even with a null wrapper; the wrapper's own
                // listener only when the wrapper and listener both exist.
                baseAdapter.getExchangeListener().onAdExpose(getAdData(info));
                FeedAdData tmp = getAdData(info);
                if (tmp != null && null != tmp.getInteractionListener()) {
                    tmp.getInteractionListener().onADExposed(baseAdapter.getAdInFo(tmp));
                }

            }

            @Override
            public void onAdClose(NativeAdInfo info) {
                // Close goes only to the dislike callback, as position 0 with an empty reason; the
                // exchange listener is not told.
                FeedAdData tmp = getAdData(info);
                if (tmp != null && null != tmp.getDislikeInteractionCallback()) {
                    tmp.getDislikeInteractionCallback().onSelected(0, "", false);

                }

            }

            @Override
            public void onAdClick(NativeAdInfo info) {
                baseAdapter.getExchangeListener().onAdClick(getAdData(info));
                FeedAdData tmp = getAdData(info);
                if (tmp != null && null != tmp.getInteractionListener()) {
                    tmp.getInteractionListener().onADClicked(baseAdapter.getAdInFo(tmp));
                }

            }

            @Override
            public void onAdReceive(List<NativeAdInfo> list) {
                // Only the first entry is checked here: [null, info] fails with 10002, while
                // [info, null] succeeds with the null skipped.
                if (null == list || list.isEmpty() || null == list.get(0)) {
                    baseAdapter.getExchangeListener().onAdFailed(10002,
                            "Obtaining advertising materials is empty");
                    return;
                }
                List<WMNativeAdData> nativeAdDataList = new ArrayList<>();
                // Ends as the last non-null info and is handed to onAdSuccess as the
                // representative ad.
                NativeAdInfo qmAdData = null;
                for (NativeAdInfo nativeAdInfo : list) {
                    if (null == nativeAdInfo) {
                        continue;
                    }
                    qmAdData = nativeAdInfo;
                    FeedAdData nativeAdDataNV = new FeedAdData(nativeAdInfo, isBiddingSource);
                    adDataInfos.add(nativeAdDataNV);
                    nativeAdDataList.add(nativeAdDataNV);
                    // Each video listener holds its own wrapper and reads the media listener at
                    // event time, so events before setMediaListener are dropped.
                    nativeAdInfo.setVideoListener(new NativeVideoAdListener() {

                        @Override
                        public void onVideoStart(INativeVideoAd ad) {

                            if (nativeAdDataNV.getMediaListener() != null) {
                                nativeAdDataNV.getMediaListener().onVideoStart();
                            }
                        }

                        @Override
                        public void onVideoPause(INativeVideoAd ad) {
                            if (nativeAdDataNV.getMediaListener() != null) {
                                nativeAdDataNV.getMediaListener().onVideoPause();
                            }
                        }

                        @Override
                        public void onVideoFinish(INativeVideoAd ad) {
                            if (nativeAdDataNV.getMediaListener() != null) {
                                nativeAdDataNV.getMediaListener().onVideoCompleted();
                            }
                        }

                        @Override
                        public void onVideoError(INativeVideoAd ad) {
                            if (nativeAdDataNV.getMediaListener() != null) {
                                nativeAdDataNV.getMediaListener().onVideoError(WindMillError.ERROR_AD_PLAY);
                            }
                        }

                    });
                }

                // The exchange listener receives every wrapper from this batch, in list order.
                baseAdapter.getExchangeListener().onAdSuccess(qmAdData, nativeAdDataList);
            }

            @Override
            public void onRenderFailed(NativeAdInfo info, com.ja.adx.qiming.ad.error.Error error) {
                if (null != error) {
                    // As with expose and click, the exchange listener is notified before the
                    // wrapper's own listener, which gets a fixed adapter play error.
                    baseAdapter.getExchangeListener().onAdRenderFailed(getAdData(info), error.getCode(), error.getError());

                    FeedAdData tmp = getAdData(info);
                    if (tmp != null && null != tmp.getInteractionListener()) {
                        tmp.getInteractionListener().onADError(baseAdapter.getAdInFo(tmp), WindMillError.ERROR_AD_ADAPTER_PLAY);
                    }

                }
            }

        });
        // The request starts only after the listener is installed, so no callback can arrive
        // unhandled.
        nativeAd.loadAd(adsID);
    }

    /**
     * Only the first wrapper is checked; other ads' readiness does not affect the result.
     */
    public boolean isReady() {
        FeedAdData firstAdData = getFirstAdData();
        return firstAdData != null && firstAdData.isReady();
    }
}
