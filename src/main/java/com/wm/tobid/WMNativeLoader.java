package com.wm.tobid;

import android.content.Context;
import android.text.TextUtils;

import com.wangmai.common.utils.ThreadUtils;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.wm.tobid.constant.WMTBAdapterConstant;
import com.wm.tobid.utils.AdapterLogUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import nativeads.adapter.NativeAdAdapter;
import nativeads.adapter.NativeExpressAdapter;
import nativeads.adapter.NativePotAdapter;

/**
 * 自定义广告加载器
 * 自渲染，模版
 */
public class WMNativeLoader extends WMCustomNativeAdapter implements NativeAdAdapter.NativeAdLoadListener {
    private static String TAG = WMNativeLoader.class.getSimpleName();
    private NativeAdAdapter absWmNativeAdData;
    private String adSlotId;
    private boolean isExpressAd = true;

    /**
     * 广告信息馈源加载
     */
    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {

        try {
            if (context == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), StringFogDecoder.decrypt("", "")));
                return;
            }
            adSlotId = (String) serverExtra.get(StringFogDecoder.decrypt("", ""));
            if (TextUtils.isEmpty(adSlotId)) {
                WindMillError error = WindMillError.ERROR_PLACEMENT_ID_IS_EMPTY;
                String errorMsg = error.getMessage();
                AdapterLogUtils.e(TAG, errorMsg);
                callLoadFail(new WMAdapterError(error.getErrorCode(), errorMsg));
                return;
            }

            String jsondata = (String) serverExtra.get(StringFogDecoder.decrypt("", ""));
            JSONObject jsonObject = new JSONObject(jsondata);
            String adType = jsonObject.getString(WMTBAdapterConstant.IS_EXPRESS_AD);
            if (!TextUtils.isEmpty(adType) && (adType.equals(StringFogDecoder.decrypt("", "")) || adType.equals(StringFogDecoder.decrypt("", "")))) {
                isExpressAd = adType.equals(StringFogDecoder.decrypt("", ""));
            } else {
                String errorMsg = StringFogDecoder.decrypt("", "");
                AdapterLogUtils.e(TAG, errorMsg);
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), errorMsg));
                return;
            }

            if (isExpressAd) {
                //模版广告
                absWmNativeAdData = new NativeExpressAdapter(context, this, this);
            } else {
                //自渲染广告
                absWmNativeAdData = new NativePotAdapter(context, this, this);
            }
            absWmNativeAdData.loadAd(adSlotId, localExtra, serverExtra);
        } catch (Throwable throwable) {
            AdapterLogUtils.e(TAG, StringFogDecoder.decrypt("", "") + throwable.getMessage());
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), StringFogDecoder.decrypt("", "") + throwable.getMessage()));
        }
    }

    /**
     * 竞胜结果通知
     */
    @Override
    public void notifyBiddingResult(boolean isWin, String msg, Map<String, Object> extra) {
        AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + isWin + StringFogDecoder.decrypt("", "") + msg);
        if (absWmNativeAdData != null) {
            if (isWin) {
                //竞胜通知
                absWmNativeAdData.sendWinNotification(Double.parseDouble(msg));
            }
        }
    }

    /**
     * 是否就绪
     */
    @Override
    public boolean isReady() {
        return absWmNativeAdData != null && absWmNativeAdData.hasAds();
    }

    /**
     * 返回广告信息馈源
     */
    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        if (absWmNativeAdData != null) {
            return absWmNativeAdData.getAds();
        }
        return null;
    }

    /**
     * 销毁广告信息馈源
     */
    @Override
    public void destroyAd() {
        try {
            AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", ""));
            if (absWmNativeAdData != null) {
                if (ThreadUtils.isUIThread(StringFogDecoder.decrypt("", ""))) {
                    absWmNativeAdData.destroy();
                    absWmNativeAdData = null;
                } else {
                    ThreadUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            absWmNativeAdData.destroy();
                            absWmNativeAdData = null;
                        }
                    });
                }
            }
        } catch (Throwable throwable) {
            AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + throwable);
        }
    }

    /**
     * 广告请求失败
     *
     * @param error 错误
     */
    @Override
    public void onNativeAdFailToLoad(WMAdapterError error) {
        AdapterLogUtils.w(TAG, StringFogDecoder.decrypt("", "") + error.toString());
        callLoadFail(error);
    }

    /**
     * 广告请求成功
     *
     * @param ads      广告list
     * @param ecpmDate 广告ecpm
     */
    @Override
    public void onNativeAdLoadSuccess(List ads, Object ecpmDate) {
        AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + ecpmDate);
        if (getBiddingType() == 1) {
            String ecpm = StringFogDecoder.decrypt("", "");
            if (ecpmDate != null) {
                ecpm = String.valueOf(ecpmDate);
            }
            callLoadBiddingSuccess(new BidPrice(ecpm));
        }
        callLoadSuccess(ads);
    }
}
