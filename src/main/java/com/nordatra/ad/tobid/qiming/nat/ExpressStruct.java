/*
 * Runs one template native ad request against the Qiming SDK and passes its events to
 * QimingNativeAdapter and to per-ad listeners. loadAd clears the previous batch, creates a
 * NativeExpressAd and installs a listener. On receive, each non-null ad is wrapped in an
 * ExpressAdData, given a video listener and handed to the adapter's exchange listener; 300 ms
 * later, on the main thread, each ad is matched back and its render success reported. Later SDK
 * events are routed by looking up the wrapper whose SDK ad is identical to the event's argument.
 * The bidding flag must be set through setBiddingSource before loadAd, because each wrapper
 * captures it when it is created.
 */
package com.nordatra.ad.tobid.qiming.nat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ja.adx.qiming.ad.NativeExpressAd;
import com.ja.adx.qiming.ad.bean.NativeExpressAdInfo;
import com.ja.adx.qiming.ad.entity.AdSize;
import com.ja.adx.qiming.ad.listener.NativeExpressAdListener;
import com.ja.adx.qiming.ad.listener.NativeVideoAdListener;
import com.ja.adx.qiming.ad.model.INativeVideoAd;
import com.nordatra.ad.tobid.qiming.QimingNativeAdapter;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;

public class ExpressStruct {
    // 具备渲染能力的广告对象
    List<ExpressAdData> adDataInfos = new ArrayList<>();
    // 是否是竞价广告
    private boolean isBiddingSource;
    // 晴明模板信息流
    NativeExpressAd nativeExpressAd;

    private ExpressAdData getFirstAdData() {
        return null == adDataInfos || adDataInfos.isEmpty() ? null : adDataInfos.get(0);
    }

    public void setBiddingSource(boolean isBiddingSource) {
        this.isBiddingSource = isBiddingSource;
    }

    /**
     * Linear identity search that returns null for a null argument or for an ad outside the
     * current batch.
     */
    private ExpressAdData getAdData(NativeExpressAdInfo nativeExpressAdInfo) {
        if (null != nativeExpressAdInfo) {
            for (ExpressAdData adInfo : adDataInfos) {
                if (null != adInfo && adInfo.match(nativeExpressAdInfo)) {
                    return adInfo;
                }
            }
        }
        return null;
    }

    public void loadAd(Context context, String unitId, QimingNativeAdapter adapter, AdSize adSize) {
        adDataInfos.clear();
        nativeExpressAd = new NativeExpressAd(context, adSize);
        nativeExpressAd.setListener(new NativeExpressAdListener() {
            @Override
            public void onRenderFailed(NativeExpressAdInfo nativeExpressAdInfo, com.ja.adx.qiming.ad.error.Error error) {
                if (null != error) {
                    // The wrapper may be null here and is passed on as it is. The per-ad error
                    // below fires only when both a wrapper and its interaction listener exist.
                    adapter.getExchangeListener().onAdRenderFailed(getAdData(nativeExpressAdInfo), error.getCode(), error.getError());
                    ExpressAdData adInfo = getAdData(nativeExpressAdInfo);
                    if (null != adInfo && null != adInfo.getInteractionListener()) {
                        adInfo.getInteractionListener().onADError(adapter.getAdInFo(adInfo), WindMillError.ERROR_AD_ADAPTER_PLAY);
                    }
                }
            }

            @Override
            public void onAdReceive(List<NativeExpressAdInfo> list) {
                // An empty list or a null first element is treated as a failed load with code
                // 10002; null elements further down are simply skipped.
                if (null == list || list.isEmpty() || null == list.get(0)) {
                    adapter.getExchangeListener().onAdFailed(10002, "Obtaining advertising materials is empty");
                    return;
                }
                List<WMNativeAdData> adDatas = new ArrayList<>();
                NativeExpressAdInfo lastInfo = null;
                for (NativeExpressAdInfo nativeExpressAdInfo : list) {
                    if (null != nativeExpressAdInfo) {
                        // Only the last non-null ad is used as the representative passed to
                        // onAdSuccess.
                        lastInfo = nativeExpressAdInfo;
                        ExpressAdData adData = new ExpressAdData(nativeExpressAdInfo, isBiddingSource);
                        adDataInfos.add(adData);
                        adDatas.add(adData);
                        // Each video listener closes over its own wrapper and reads the media
                        // listener at event time, so a media listener set by the host after load
                        // still receives events.
                        nativeExpressAdInfo.setVideoListener(new NativeVideoAdListener() {
                            @Override
                            public void onVideoStart(INativeVideoAd iNativeVideoAd) {
                                if (null != adData.getMediaListener()) {
                                    adData.getMediaListener().onVideoStart();
                                }
                            }

                            @Override
                            public void onVideoFinish(INativeVideoAd iNativeVideoAd) {
                                if (null != adData.getMediaListener()) {
                                    adData.getMediaListener().onVideoCompleted();
                                }
                            }

                            @Override
                            public void onVideoPause(INativeVideoAd iNativeVideoAd) {
                                if (null != adData.getMediaListener()) {
                                    adData.getMediaListener().onVideoPause();
                                }
                            }

                            @Override
                            public void onVideoError(INativeVideoAd iNativeVideoAd) {
                                if (null != adData.getMediaListener()) {
                                    adData.getMediaListener().onVideoError(WindMillError.ERROR_AD_PLAY);
                                }
                            }
                        });
                    }
                }
                adapter.getExchangeListener().onAdSuccess(lastInfo, adDatas);
                // The delayed pass iterates a copy rather than the SDK's own list.
                final List<NativeExpressAdInfo> renderInfos = new ArrayList<>(list);
                // Because reporting waits 300 ms on the main looper, an interaction listener
                // registered shortly after onAdSuccess still receives render success. If none is
                // set by then, nothing is reported until the host calls render().
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    for (NativeExpressAdInfo renderInfo : renderInfos) {
                        if (null != renderInfo) {
                            triggerAdRenderSuccess(renderInfo);
                        }
                    }
                }, 300);
            }

            // Attaches the mediation bid info before reporting, so onADRenderSuccess carries it.
            // If the host already called render(), render runs again now that the info is
            // attached. A wrapper that cannot be found raises an exception, which is caught and
            // printed, and that ad is skipped.
            private void triggerAdRenderSuccess(NativeExpressAdInfo adInfo) {
                try {
                    ExpressAdData adData = getAdData(adInfo);
                    adData.setToBidNativeInfo(adapter.getAdInFo(adData));
                    adData.try2TriggerAdRenderSuccess();
                    if (adData.isCallShown()) {
                        adData.render();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdExpose(NativeExpressAdInfo nativeExpressAdInfo) {
                adapter.getExchangeListener().onAdExpose(getAdData(nativeExpressAdInfo));
                ExpressAdData adInfo = getAdData(nativeExpressAdInfo);
                if (null != adInfo && null != adInfo.getInteractionListener()) {
                    adInfo.getInteractionListener().onADExposed(adapter.getAdInFo(adInfo));
                }
            }

            @Override
            public void onAdClick(NativeExpressAdInfo nativeExpressAdInfo) {
                adapter.getExchangeListener().onAdClick(getAdData(nativeExpressAdInfo));
                ExpressAdData adInfo = getAdData(nativeExpressAdInfo);
                if (null != adInfo && null != adInfo.getInteractionListener()) {
                    adInfo.getInteractionListener().onADClicked(adapter.getAdInFo(adInfo));
                }
            }

            @Override
            public void onAdClose(NativeExpressAdInfo nativeExpressAdInfo) {
                // An SDK close is reported as a dislike selection with index 0, an empty reason
                // and false as the last argument.
                ExpressAdData adInfo = getAdData(nativeExpressAdInfo);
                if (null != adInfo && null != adInfo.getDislikeInteractionCallback()) {
                    adInfo.getDislikeInteractionCallback().onSelected(0, "", false);
                }
            }

            @Override
            public void onAdFailed(com.ja.adx.qiming.ad.error.Error error) {
                // A null error produces no failure callback.
                if (null != error) {
                    adapter.getExchangeListener().onAdFailed(error.getCode(), error.getError());
                }
            }
        });
        nativeExpressAd.loadAd(unitId);
    }

    /**
     * Only the first wrapper of the batch is checked; the result is false when nothing was
     * received.
     */
    public boolean isReady() {
        ExpressAdData adInfo = getFirstAdData();
        return null != adInfo && adInfo.isReady();
    }
}
