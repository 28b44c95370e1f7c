/*
 * Initializes the UBiX SDK when the mediation framework asks this proxy to start the ad network,
 * and reports the result through callInitSuccess or callInitFail. The app ID comes from the
 * custom_info JSON, and an empty ID fails without touching the SDK.
 */
package com.quabelio.qckj.tobid.adapter.ubix

import android.content.Context

import com.common.utils.LogUtil
import com.ubix.ssp.open.UBiXAdPrivacyManager
import com.ubix.ssp.open.UBiXAdSetting
import com.ubix.ssp.open.UBiXInitManger
import com.velrilio.sdk.custom.WMCustomAdapterProxy

import org.json.JSONObject

class UbixCustomerProxy : WMCustomAdapterProxy() {

    companion object{
        const val TAG = "qckj========="
    }

    override fun initializeADN(context: Context?, serverExtra: MutableMap<String, Any>?) {
        try {
            val jsonData = serverExtra?.get("custom_info") as String?
            LogUtil.d("Ubix json :  $jsonData")
            val json = JSONObject(jsonData)
            // optString returns an empty string when appid is absent, and the check below treats
            // that as a failure.
            val appId = json.optString("appid")
            LogUtil.d("Ubix appId :  $appId")
            if (appId.isEmpty()) {
                callInitFail(-1, "Ubix 初始化失败")
            } else {
                //Ubix的设置
                val ubiXAdSetting = UBiXAdSetting.Builder()
                    .setPrivacyManager(
                        UBiXAdPrivacyManager.Builder()
                            .setCanUseAndroidId(true)
                            .setCanUseOaid(true)
                            .build()
                    ).build()
                // The privacy settings built above let the SDK use the Android ID and OAID;
                // success is reported right after launchSDK returns, without waiting for any SDK
                // callback.
                UBiXInitManger.getInstance(context).launchSDK(appId, ubiXAdSetting)
                callInitSuccess()
            }
        } catch (e: Throwable) {
            // Any exception, including a null or malformed custom_info, ends in callInitFail
            // instead of propagating to the framework.
            e.printStackTrace()
            callInitFail(-1, "Ubix 初始化失败 ${e.message}")
            LogUtil.e("Ubix init fail ${e.message}")
        }
    }

    override fun getNetworkSdkVersion(): String {
        return "2.5.0"
    }

    //广告基于哪个能力版本
    override fun baseOnToBidCustomAdapterVersion(): Int {
        return 2
    }

    override fun notifyPrivacyStatusChange() {

    }

}
