/*
 * Initializes the Octopus SDK for the mediation layer. initializeADN reads AppId from the server's
 * custom_info JSON, passes it to Octopus.init and reports success. An empty AppId, or any error
 * thrown on the way, reports init failure with code -1.
 */
package com.quabelio.qckj.tobid.adapter.octopus

import android.content.Context
import com.common.utils.LogUtil
import com.octopus.ad.Octopus
import com.velrilio.sdk.custom.WMCustomAdapterProxy
import org.json.JSONObject

class OctopusCustomerProxy : WMCustomAdapterProxy() {
    override fun getNetworkSdkVersion(): String {
        return "1.6.0.8"
    }

    override fun baseOnToBidCustomAdapterVersion(): Int {
        return 2
    }

    override fun initializeADN(context: Context?, serverExtra: MutableMap<String, Any>?) {
        try {
            val customInfo = serverExtra?.get("custom_info") as String?
            val jsonObject = JSONObject(customInfo)
            LogUtil.d(TAG, " appId1 :  $customInfo")
            // The key is AppId with this exact capitalization. optString returns an empty string
            // when the key is absent, which leads to the failure path below.
            val appId = jsonObject.optString("AppId")
            LogUtil.d(TAG, " appId :  $appId")
            if (appId.isNotEmpty()) {
                Octopus.init(context, appId)
                callInitSuccess()
                return
            }
            val errorMsg = "Octopus 初始化失败"
            callInitFail(-1, errorMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
            callInitFail(-1, "Octopus 初始化失败 ${e.message}")
            LogUtil.e("Octopus init fail ${e.message}")
        }
    }

    /**
     * Privacy status changes are ignored by this proxy.
     */
    override fun notifyPrivacyStatusChange() {
    }

    companion object {
        const val TAG = "Octopus"
    }
}
