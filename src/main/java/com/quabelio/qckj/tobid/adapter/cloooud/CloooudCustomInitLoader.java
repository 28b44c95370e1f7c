/*
 * Starts the ad network's SDK when the mediation layer asks, taking the appid from the JSON string
 * stored under custom_info. The config carries the app name, a reward-video screen direction of 1
 * and debug off, and supplies the Android ID and the stored KEY_OAID value to the SDK. The SDK's
 * result is passed back through callInitSuccess or callInitFail.
 */
package com.quabelio.qckj.tobid.adapter.cloooud;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.common.utils.LogUtil;
import com.common.utils.SPUtils;
import com.common.utils.SysUtils;
import com.open.ad.cloooud.api.listener.COaidProvider;
import com.open.ad.polyunion.newedition.contract.DeniedUpDeviceInfo;
import com.open.ad.polyunion.newedition.contract.InitSDKListener;
import com.open.ad.polyunion.view.AdView;
import com.open.ad.polyunion.view.InitSDKConfig;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

public class CloooudCustomInitLoader extends WMCustomAdapterProxy {

    @Override
    public void initializeADN(Context context, Map<String, Object> map) {
        LogUtil.d("Cloooud initializeADN : " + map.toString());

        // Any exception from parsing, the cast or initSDK is caught here, and then neither
        // callInitSuccess nor callInitFail is called.
        try {
            String customInfo = (String) map.get("custom_info");
            JSONObject customJsonObj = new JSONObject(customInfo);

            String mAppid = customJsonObj.optString("appid");

            InitSDKConfig initSDKConfig = new InitSDKConfig.Builder()
                    .AppId(mAppid)
                    .appName(SysUtils.getAppName())
                    .RewardVideoScreenDirection(1)
                    .debug(false)
                    .setDeniedUpDeviceInfo(new DeniedUpDeviceInfo() {
                        @Override
                        public String getAndroidId() {
                            return DeviceUtils.getAndroidID();
                        }

                        @Override
                        public String getDevOaid() {
                            // Both this callback and the OAID provider read the same KEY_OAID
                            // preference on each call, so they return the same value.
                            return SPUtils.getString("KEY_OAID");
                        }
                    })
                    .setOaidProvider(new COaidProvider() {
                        @Override
                        public String getOaid() {
                            return SPUtils.getString("KEY_OAID");
                        }
                    })
                    .build();
            // The context must be the Application itself; an Activity context fails this cast
            // inside the try.
            AdView.initSDK((Application) context, initSDKConfig, new InitSDKListener() {
                @Override
                public void initializeSucceed() {
                    callInitSuccess();
                }

                @Override
                public void initializeFail() {
                    // The listener gives no details, so failure is reported with the fixed code
                    // 9999 and an empty message.
                    callInitFail(9999,"");
                }

            });
        }catch (Exception e){

        }


    }

    @Override
    public String getNetworkSdkVersion() {
        return AdView.getSDKVersion();
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public void notifyPrivacyStatusChange() {
    }
}
