package com.wm.tobid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.appsdkdex.ads.WMAdSplashad;
import com.wangmai.common.Ilistener.XAdSplashListener;
import com.wangmai.common.bean.WMAdSlot;
import com.wangmai.common.utils.ThreadUtils;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.wm.tobid.constant.WMTBAdapterConstant;
import com.wm.tobid.utils.AdapterLogUtils;

import java.util.Map;

public class WMSplashLoader extends WMCustomSplashAdapter {
    private static final String TAG = WMSplashLoader.class.getSimpleName();
    private WMAdSplashad wmSplashAd;
    private String adSlotId;
    private boolean isBidding = false;
    private boolean isReady = false;
    
    @Override
    public void destroyAd() {
        AdapterLogUtils.w(TAG, StringFogDecoder.decrypt("", ""));
        if (wmSplashAd != null) {
            final WMAdSplashad adToDestroy = wmSplashAd;
            wmSplashAd = null;
            ThreadUtils.mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adToDestroy.destroy();
                }
            }, 1000L);
        }
        isReady = false;
    }
    
    void fetchAd(final Context context) {
        TobidInitializer.getInstance().init2(context, WMTBAdapterConstant.appToken, WMTBAdapterConstant.appKey, null, new WMAdSdk.IInitCallback() {
            
            @Override
            public void onFail(String msg) {
                AdapterLogUtils.e(TAG, msg);
                callLoadFail(new WMAdapterError(WindMillError.ERROR_INIT_FAIL.getErrorCode(), msg));
            }
            
            @Override
            public void onSuccess() {
                startLoad(context);
            }
        });
        
        
    }
    
    private void startLoad(Context context) {
        AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + Thread.currentThread().getName());
        WMAdSlot slot = new WMAdSlot.Builder().setSlotId(adSlotId).builder();
        wmSplashAd = new WMAdSplashad((Activity) context, slot, new XAdSplashListener() {
            
            @Override
            public void onNoAd(String msg) {
                AdapterLogUtils.e(TAG, StringFogDecoder.decrypt("", "") + msg + StringFogDecoder.decrypt("", "") + StringFogDecoder.decrypt(isBidding ? "" : "", ""));
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_NO_FILL.getErrorCode(), msg));
            }
            
            @Override
            public void onExposure() {
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callSplashAdShow();
            }
            
            @Override
            public void onClick() {
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callSplashAdClick();
            }
            
            @Override
            public void onAdDismissed() {
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
                callSplashAdClosed();
            }
            
            @Override
            public void onAdRequest() {
                AdapterLogUtils.i(TAG, StringFogDecoder.decrypt("", "") + StringFogDecoder.decrypt(isBidding ? "" : "", ""));
                if (wmSplashAd != null) {
                    isReady = true;
                    if (isBidding) {
                        double eCPM = wmSplashAd.getECPM();
                        AdapterLogUtils.i(TAG, StringFogDecoder.decrypt("", "") + eCPM);
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(eCPM)));
                    }
                    callLoadSuccess();
                }
            }
            
            @Override
            public void onAdZoomOut() {
            
            }
    
            @Override
            public void onAdZoomOutClick() {
        
            }
    
            @Override
            public void onAdZoomOutDismissed() {
        
            }
        });
        wmSplashAd.load();
        
    }
    
    @Override
    public boolean isReady() {
        return wmSplashAd != null && isReady;
    }
    
    @Override
    public void loadAd(Activity activity, ViewGroup viewGroup, Map<String, Object> map, Map<String, Object> map1) {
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
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), StringFogDecoder.decrypt("", "")+ throwable.getMessage()));
        }
    }
    
    @Override
    public void notifyBiddingResult(boolean isWin, String bidInfo,Map<String, Object> map) {
        AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + isWin + StringFogDecoder.decrypt("", "") + bidInfo);
        if (wmSplashAd != null && isWin) {
            wmSplashAd.sendWinNotificationWithInfo(null);
        }
    }
    
    @Override
    public void showAd(final Activity activity, final ViewGroup viewGroup, Map<String, Object> map) {
        try {
            AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + isReady());
            if (viewGroup != null) {
                if (isReady()) {
                    if(ThreadUtils.isUIThread(StringFogDecoder.decrypt("", ""))){
                        wmSplashAd.show(viewGroup);
                    }else {
                        ThreadUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                wmSplashAd.show(viewGroup);
                            }
                        });
                    }
                    
                } else {
                    callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), StringFogDecoder.decrypt("", "")));
                }
                
            } else {
                callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), StringFogDecoder.decrypt("", "")));
            }
            isReady = false;
        } catch (Throwable e) {
            callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }
}
