package com.wm.tobid;

import android.app.Activity;
import android.text.TextUtils;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.appsdkdex.ads.WMAdInterstitial;
import com.wangmai.common.Ilistener.XAdInterstitialListener;
import com.wangmai.common.bean.WMAdSlot;
import com.wangmai.common.utils.ThreadUtils;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.wm.tobid.constant.WMTBAdapterConstant;
import com.wm.tobid.utils.AdapterLogUtils;

import java.util.HashMap;
import java.util.Map;

public class WMInterstitialLoader extends WMCustomInterstitialAdapter {
    private static final String TAG = WMInterstitialLoader.class.getSimpleName();
    WMAdInterstitial wmAdInterstitial;
    String adSlotId;
    boolean isMuted = true;
    private boolean isBidding = false;
    private boolean isReady = false;

    /**
     * 自定义聚合广告加载
     */
    @Override
    public void loadAd(Activity activity, Map<String, Object> localMap, Map<String, Object> serverMap) {
        try {
            if (activity == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), StringFogDecoder.decrypt("", "")));
                return;
            }
            adSlotId = (String) serverMap.get(StringFogDecoder.decrypt("", ""));
            if (localMap != null && localMap.containsKey(StringFogDecoder.decrypt("", ""))) {
                try {
                    isMuted = (Boolean) localMap.get(StringFogDecoder.decrypt("", ""));
                } catch (Throwable throwable) {
                    AdapterLogUtils.e(TAG, StringFogDecoder.decrypt("", "") + throwable.getMessage());
                }
            }
            if (TextUtils.isEmpty(adSlotId)) {
                WindMillError error = WindMillError.ERROR_PLACEMENT_ID_IS_EMPTY;
                String errorMsg = error.getMessage();
                AdapterLogUtils.e(TAG, errorMsg);
                callLoadFail(new WMAdapterError(error.getErrorCode(), errorMsg));
                return;
            }
            isBidding = (getBiddingType() == 1);
            fetchAd(activity);
        } catch (Throwable throwable) {
            AdapterLogUtils.e(TAG, StringFogDecoder.decrypt("", "") + throwable.getMessage());
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), StringFogDecoder.decrypt("", "") + throwable.getMessage()));
        }
    }

    /**
     * 初始化广告SDK
     */
    void fetchAd(final Activity activity) {
        // init SDK
        TobidInitializer.getInstance().init2(activity, WMTBAdapterConstant.appToken, WMTBAdapterConstant.appKey, null, new WMAdSdk.IInitCallback() {
            @Override
            public void onFail(String msg) {
                AdapterLogUtils.e(TAG, msg);
                callLoadFail(new WMAdapterError(WindMillError.ERROR_INIT_FAIL.getErrorCode(), msg));
            }

            @Override
            public void onSuccess() {
                startLoad(activity);
            }
        });
    }

    private void startLoad(final Activity activity) {
        AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + Thread.currentThread().getName());
        WMAdSlot.Builder builder = new WMAdSlot.Builder();
        WMAdSlot tobidAdSlot = builder.setSlotId(adSlotId)
                .setMuted(isMuted)
                .builder();
        wmAdInterstitial = new WMAdInterstitial(activity, tobidAdSlot, new XAdInterstitialListener() {
            @Override
            public void onAdRequest() {
                //广告请求结果
                AdapterLogUtils.i(TAG, StringFogDecoder.decrypt("", "") + (isBidding ? StringFogDecoder.decrypt("", "") : StringFogDecoder.decrypt("", "")));
                if (wmAdInterstitial != null) {
                    isReady = true;
                    if (isBidding) {
                        //竞价广告返回价格
                        double price = wmAdInterstitial.getECPM();
                        AdapterLogUtils.i(TAG, StringFogDecoder.decrypt("", "") + price);
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(price)));
                    }
                    callLoadSuccess();
                }
            }

            @Override
            public void onNoAd(String msg) {
                //广告请求失败
                AdapterLogUtils.e(TAG, StringFogDecoder.decrypt("", "") + msg + StringFogDecoder.decrypt("", "") + (isBidding ? StringFogDecoder.decrypt("", "") : StringFogDecoder.decrypt("", "")));
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_NO_FILL.getErrorCode(), msg));
            }

            @Override
            public void onExposure() {
                //广告曝光
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callVideoAdShow();
            }

            @Override
            public void onClick() {
                //广告点击
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callVideoAdClick();
            }

            @Override
            public void onAdClose() {
                //广告关闭
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callVideoAdClosed();
            }
        });
        //加载插屏
        wmAdInterstitial.load();
    }

    @Override
    public boolean isReady() {
        return wmAdInterstitial != null && isReady;
    }

    /**
     * 竞胜结果通知
     */
    @Override
    public void notifyBiddingResult(boolean isWin, String msg, Map<String, Object> extra) {
        AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + isWin + StringFogDecoder.decrypt("", "") + msg);
        if (wmAdInterstitial != null) {
            if (isWin) {
                //竞胜通知
                wmAdInterstitial.sendWinNotificationWithInfo(null);
            }
        }
    }

    /**
     * 自定义聚合广告展示
     */
    @Override
    public void showAd(final Activity activity, HashMap<String, String> wmConfig, Map<String, Object> extra) {
        try {
            AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + isReady());
            WMAdapterError error;
            if (activity != null) {
                if (isReady()) {
                    if (ThreadUtils.isUIThread(StringFogDecoder.decrypt("", ""))) {
                        wmAdInterstitial.show(activity);
                    } else {
                        ThreadUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                wmAdInterstitial.show(activity);
                            }
                        });
                    }
                } else {
                    error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), StringFogDecoder.decrypt("", ""));
                    callVideoAdPlayError(error);
                }
            } else {
                error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), StringFogDecoder.decrypt("", ""));
                callVideoAdPlayError(error);
            }
            isReady = false;
        } catch (Throwable throwable) {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), throwable.getMessage()));
        }
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroyAd() {
        if (wmAdInterstitial != null) {
            if (ThreadUtils.isUIThread(StringFogDecoder.decrypt("", ""))) {
                wmAdInterstitial.destroy();
                wmAdInterstitial = null;
            } else {
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        wmAdInterstitial.destroy();
                        wmAdInterstitial = null;
                    }
                });
            }
        }
        isReady = false;
    }
}
