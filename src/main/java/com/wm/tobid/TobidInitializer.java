package com.wm.tobid;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.appsdkdex.WMCustomPrivateController;
import com.wangmai.common.utils.WMLocation;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMLogUtil;
import com.wm.tobid.constant.WMTBAdapterConstant;
import com.wm.tobid.utils.AdapterLogUtils;

public class TobidInitializer {
    private static volatile TobidInitializer instance;

    private static final String TAG = "tbwb";



    /**
     * 初始化SDK
     * @param controller  自定义控制controller
     * @param initCallback 初始化结果回调
     */
    public void init2(Context context, String appToken, String appKey,
                      WMCustomController controller, WMAdSdk.IInitCallback initCallback) {
        try {
            if (TextUtils.isEmpty(appToken)) {
                Log.e(TAG, WindMillError.ERROR_INIT_FAIL.getMessage());
                if (initCallback != null) {
                    initCallback.onFail(WindMillError.ERROR_INIT_FAIL.getMessage());
                }
                return;
            }
            if (TextUtils.isEmpty(appKey)) {
                Log.e(TAG, StringFogDecoder.decrypt("", ""));
                if (initCallback != null) {
                    initCallback.onFail(StringFogDecoder.decrypt("", ""));
                }
                return;
            }
            WMTBAdapterConstant.appToken = appToken;
            WMTBAdapterConstant.appKey = appKey;
            applyController(controller);

            WMAdSdk.Builder builder = new WMAdSdk.Builder()
                    .setToken(WMTBAdapterConstant.appToken)
                    .setkey(WMTBAdapterConstant.appKey);
            if (!TextUtils.isEmpty(StringFogDecoder.decrypt("", ""))) {
                builder.setWXAppId(StringFogDecoder.decrypt("", ""));
            }
            builder.enableCrashIntercept(true);
            builder.debug(WMTBAdapterConstant.debug);
            builder.enablePersonalized(WMTBAdapterConstant.enablePersonalized);
            builder.setPrivateController(new WMCustomPrivateController() {
                @Override
                public boolean isCanUseLocation() {
                    return WMTBAdapterConstant.isCanUseLocation;
                }

                @Override
                public WMLocation getLocation() {
                    return WMTBAdapterConstant.wmLocation;
                }

                //wifi权限
                @Override
                public boolean isCanUseWifiState() {
                    return WMTBAdapterConstant.isCanUseWifiState;
                }

                //存储权限
                @Override
                public boolean isCanUseWriteExternal() {
                    return WMTBAdapterConstant.isCanUseWriteExternal;
                }

                //应用列表
                @Override
                public boolean isCanUseAppList() {
                    return WMTBAdapterConstant.isCanUseAppList;
                }

                //麦克风权限
                @Override
                public boolean isCanUsePermissionRecordAudio() {
                    return WMTBAdapterConstant.isCanUsePermissionRecordAudio;
                }

                //android设备标识符
                @Override
                public String getDevImei() {
                    return WMTBAdapterConstant.devImei;
                }

                //android oaid
                @Override
                public String getDevOaid() {
                    return WMTBAdapterConstant.devOaid;
                }

                @Override
                public String getDevMacAddress() {
                    return WMTBAdapterConstant.devMacAddress;
                }

                /**
                 * 是否可以使用boot id
                 */
                @Override
                public boolean isCanUseBootId() {
                    return WMTBAdapterConstant.isCanUseBootId;
                }

                /**
                 * 网络状态权限
                 */
                @Override
                public boolean isCanUseNetworkState() {
                    return WMTBAdapterConstant.isCanUseNetworkState;
                }

                /**
                 * 是否可以使用oaid
                 */
                @Override
                public boolean isCanUseOaid() {
                    return WMTBAdapterConstant.isCanUseOaid;
                }

                // 是否可以读取phone state 权限
                @Override
                public boolean isCanUsePhoneState() {
                    return WMTBAdapterConstant.isCanUsePhoneState;
                }
            });
            builder.build(context).init(new WMAdSdk.IInitCallback() {
                @Override
                public void onFail(String s) {
                    AdapterLogUtils.e(TAG,StringFogDecoder.decrypt("", "") + s);
                    if (initCallback != null) {
                        initCallback.onFail( StringFogDecoder.decrypt("", "") + s);
                    }
                }

                @Override
                public void onSuccess() {
                    AdapterLogUtils.i(TAG, StringFogDecoder.decrypt("", ""));
                    if (initCallback != null) {
                        initCallback.onSuccess();
                    }
                }
            });
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG,  StringFogDecoder.decrypt("", "") + e);
            if (initCallback != null) {
                initCallback.onFail( StringFogDecoder.decrypt("", "") + e);
            }
        }
    }

    /**
     * 内部调用，读取controller中的配置
     */
    private void applyController(WMCustomController controller) {
        if (controller != null) {
            try {
                String wxAppId = WindMillAd.sharedAds().getWxOpenAppId();
                if (!TextUtils.isEmpty(wxAppId)) {
                    WMTBAdapterConstant.wxAppId = wxAppId;
                }
                WMTBAdapterConstant.debug = WMLogUtil.isEnableLog;
                WMTBAdapterConstant.enablePersonalized = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                WMTBAdapterConstant.isCanUseLocation = controller.isCanUseLocation();
                WMTBAdapterConstant.isCanUsePhoneState = controller.isCanUsePhoneState();
                WMTBAdapterConstant.isCanUseWifiState = controller.isCanUseWifiState();
                WMTBAdapterConstant.isCanUseWriteExternal = controller.isCanUseWriteExternal();
                WMTBAdapterConstant.isCanUseAppList = controller.isCanUseAppList();
                WMTBAdapterConstant.isCanUsePermissionRecordAudio =controller.isCanUsePermissionRecordAudio();
                WMTBAdapterConstant.devImei = controller.getDevImei();
                WMTBAdapterConstant.devOaid = controller.getDevOaid();
                WMTBAdapterConstant.devMacAddress = controller.getMacAddress();
                if (controller.getLocation() != null) {
                    WMLocation wmLocation = new WMLocation();
                    wmLocation.setLongitude(controller.getLocation().getLongitude());
                    wmLocation.setLatitude(controller.getLocation().getLatitude());
                    wmLocation.setAccuracy(controller.getLocation().getAccuracy());
                    WMTBAdapterConstant.wmLocation = wmLocation;
                }
                AdapterLogUtils.d(TAG, StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.debug);
                if (WMTBAdapterConstant.debug || AdapterLogUtils.showLog) {
                    AdapterLogUtils.i(TAG, StringFogDecoder.decrypt("", "") + mask(WMTBAdapterConstant.appKey));
                    AdapterLogUtils.i(TAG, StringFogDecoder.decrypt("", "") + mask(WMTBAdapterConstant.appToken));
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.wxAppId);
                    AdapterLogUtils.i(TAG, StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.enablePersonalized);
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.isCanUseLocation);
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.isCanUsePhoneState);
                    // oaid
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.isCanUseOaid);
                    // boot id
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.isCanUseBootId);
                    // wifi权限
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.isCanUseWifiState);
                    // 网络状态权限
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.isCanUseNetworkState);
                    //存储权限
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.isCanUseWriteExternal);
                    //应用列表
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.isCanUseAppList);
                    //麦克风权限
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.isCanUsePermissionRecordAudio);
                    //imei
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.devImei);
                    //oaid
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.devOaid);
                    //mac地址
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.devMacAddress);
                    AdapterLogUtils.i(TAG,  StringFogDecoder.decrypt("", "") + WMTBAdapterConstant.wmLocation);
                }
            } catch (Throwable e) {
                AdapterLogUtils.w(TAG, StringFogDecoder.decrypt("", "") + e);
            }
        }
    }

    // 日志中不输出凭证明文
    private static String mask(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        return "****";
    }

    private TobidInitializer() {
    }

    public static TobidInitializer getInstance() {
        if (instance == null) {
            synchronized (TobidInitializer.class) {
                if (instance == null) {
                    instance = new TobidInitializer();
                }
            }
        }
        return instance;
    }


}
