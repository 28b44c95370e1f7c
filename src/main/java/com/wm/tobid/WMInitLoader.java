package com.wm.tobid;

import android.content.Context;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.common.utils.ThreadUtils;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.wm.tobid.utils.AdapterLogUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 *  广告适配器SDK初始化
 */
public class WMInitLoader extends WMCustomAdapterProxy {
    public  static final String TAG = WMInitLoader.class.getSimpleName();

    @Override
    public void notifyPrivacyStatusChange() {

    }

    @Override
    public void initializeADN(Context context, Map<String, Object> adapterConfig) {
        final String config = (String) adapterConfig.get(StringFogDecoder.decrypt("", ""));
        AdapterLogUtils.release_d(TAG, StringFogDecoder.decrypt("", "") + Thread.currentThread().getName() + StringFogDecoder.decrypt("", "") + WindMillAd.getVersion());
        if (ThreadUtils.isUIThread(StringFogDecoder.decrypt("", ""))) {
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    doInitializeADN(context, config);
                }
            });
        } else {
            doInitializeADN(context, config);
        }
    }

    void doInitializeADN(Context context, String config) {
        try {
            AdapterLogUtils.initLog(context);
            JSONObject jsonObject = new JSONObject(config);
            String appToken = jsonObject.optString(StringFogDecoder.decrypt("", ""));
            String appKey = jsonObject.optString(StringFogDecoder.decrypt("", ""));
            AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + appToken + StringFogDecoder.decrypt("", "") + appKey);
            initWMSDK(context, appToken, appKey);
        } catch (Throwable throwable) {
            AdapterLogUtils.e(TAG, StringFogDecoder.decrypt("", "") + throwable);
            callInitFail(90000, StringFogDecoder.decrypt("", "") + throwable.getMessage());
        }
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public String getNetworkSdkVersion() {
        return StringFogDecoder.decrypt("", "");
    }

    /**
     * SDK 初始化
     */
    void initWMSDK(Context context, String appToken, String appKey) {
        try {
            //获取windmill初始化时传入的自定义控制器
            WMAdConfig adConfig = WindMillAd.sharedAds().getAdConfig();
            WMCustomController customController = null;
            if (adConfig != null && adConfig.getCustomController() != null) {
                customController = adConfig.getCustomController();
            }
            TobidInitializer.getInstance().init2(context, appToken, appKey, customController, new WMAdSdk.IInitCallback() {
                @Override
                public void onFail(String msg) {
                    AdapterLogUtils.e(TAG, msg);
                    callInitFail(WindMillError.ERROR_INIT_FAIL.getErrorCode(), msg);
                }

                @Override
                public void onSuccess() {
                    callInitSuccess();
                }
            });
        } catch (Throwable throwable) {
            AdapterLogUtils.e(TAG, StringFogDecoder.decrypt("", "") + throwable);
            callInitFail(90000, StringFogDecoder.decrypt("", "") + throwable.getMessage());
        }
    }
}
