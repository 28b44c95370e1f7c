package com.wm.tobid;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.appsdkdex.ads.WMAdRewardVideo;
import com.wangmai.common.Ilistener.XAdRewardVideoListener;
import com.wangmai.common.bean.WMAdSlot;
import com.wangmai.common.utils.ThreadUtils;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.wm.tobid.constant.WMTBAdapterConstant;
import com.wm.tobid.utils.AdapterLogUtils;

import java.util.HashMap;
import java.util.Map;

public class WMRewardVideoLoader extends WMCustomRewardAdapter {
    private static final String TAG = WMRewardVideoLoader.class.getSimpleName();
    
    private WMAdRewardVideo wmAdRewardVideo;
    private String adSlotId;
    private boolean isBidding = false;
    private boolean isReady = false;
    
    @Override
    public void destroyAd() {
        AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
        if (wmAdRewardVideo != null) {
            if (ThreadUtils.isUIThread(StringFogDecoder.decrypt("", ""))) {
                wmAdRewardVideo.destroy();
                wmAdRewardVideo = null;
            } else {
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        wmAdRewardVideo.destroy();
                        wmAdRewardVideo = null;
                    }
                });
            }
        }
        isReady = false;
    }
    
    void fetchAd(final Activity activity) {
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
    
    private void startLoad(Activity activity) {
        AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + Thread.currentThread().getName());
        WMAdSlot slot = new WMAdSlot.Builder().setSlotId(adSlotId).setOrientation(2).builder();
        
        wmAdRewardVideo = new WMAdRewardVideo(activity, slot, new XAdRewardVideoListener() {
            
            @Override
            public void onAdLoad() {
                AdapterLogUtils.i(TAG, StringFogDecoder.decrypt("", "") + StringFogDecoder.decrypt(isBidding ? "" : "", ""));
                if (wmAdRewardVideo != null) {
                    isReady = true;
                    if (isBidding) {
                        double eCPM = wmAdRewardVideo.getECPM();
                        AdapterLogUtils.i(TAG, StringFogDecoder.decrypt("", "") + eCPM);
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(eCPM)));
                    }
                    callLoadSuccess();
                }
            }
            
            @Override
            public void onVideoError(String msg) {
                AdapterLogUtils.e(TAG, StringFogDecoder.decrypt("", "") + msg);
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), msg));
            }
            
            @Override
            public void onVideoComplete() {
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callVideoAdPlayComplete();
            }
            
            @Override
            public void onRewarded(boolean verify, Bundle bundle) {
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callVideoAdReward(verify);
            }
            
            @Override
            public void onNoAd(String msg) {
                AdapterLogUtils.e(TAG, StringFogDecoder.decrypt("", "") + msg + StringFogDecoder.decrypt("", "") + StringFogDecoder.decrypt(isBidding ? "" : "", ""));
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_NO_FILL.getErrorCode(), msg));
            }
            
            @Override
            public void onExposure() {
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callVideoAdShow();
            }
            
            @Override
            public void onClick() {
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callVideoAdClick();
            }
            
            @Override
            public void onAdClose() {
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callVideoAdClosed();
            }
            
            @Override
            public void onAdRequest() {
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                
            }
        });
        
        wmAdRewardVideo.load();
    }
    
    @Override
    public boolean isReady() {
        return wmAdRewardVideo != null && isReady;
    }
    
    @Override
    public void loadAd(Activity activity, Map<String, Object> map, Map<String, Object> map1) {
        try {
            
            if (activity == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), StringFogDecoder.decrypt("", "")));
                return;
            }
            adSlotId = (String) map1.get(StringFogDecoder.decrypt("", ""));
            if (TextUtils.isEmpty(adSlotId)) {
                WindMillError adapterError = WindMillError.ERROR_PLACEMENT_ID_IS_EMPTY;
                String errorMessage = adapterError.getMessage();
                AdapterLogUtils.e(TAG, errorMessage);
                callLoadFail(new WMAdapterError(adapterError.getErrorCode(), errorMessage));
                return;
            }
            isBidding = (getBiddingType() == 1);
            fetchAd(activity);
            
        } catch (Throwable throwable) {
            AdapterLogUtils.e(TAG,StringFogDecoder.decrypt("", "") + throwable.getMessage());
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),StringFogDecoder.decrypt("", "") + throwable.getMessage()));
        }
    }
    
    @Override
    public void notifyBiddingResult(boolean isWin, String bidInfo,Map<String, Object> map) {
        AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + isWin + StringFogDecoder.decrypt("", "") + bidInfo);
        if (wmAdRewardVideo != null && isWin) {
            wmAdRewardVideo.sendWinNotificationWithInfo(null);
        }
    }
    
    @Override
    public void showAd(final Activity activity, HashMap<String, String> map, Map<String, Object> map1) {
        try {
            AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + isReady());
            if (activity != null) {
                if (isReady()) {
                    if(ThreadUtils.isUIThread(StringFogDecoder.decrypt("", ""))){
                        wmAdRewardVideo.show(activity);
                    }else {
                        ThreadUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                wmAdRewardVideo.show(activity);
                            }
                        });
                    }
                } else {
                    callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(),
                            StringFogDecoder.decrypt("", "")));
                }
            } else {
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(),
                        StringFogDecoder.decrypt("", "")));
            }
    
            isReady = false;
        } catch (Throwable e) {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }
}
