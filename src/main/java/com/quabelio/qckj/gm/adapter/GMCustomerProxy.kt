/*
 * Initialises the ad network for the mediation SDK. initializeADN reads appid from the custom_info
 * JSON string, fails init when it is missing or empty, and otherwise passes it to
 * GMAdInit.instance.init and reports success. Any exception, such as unparsable custom_info,
 * becomes an init failure carrying its message. The other overrides report a fixed SDK version
 * string, ignore privacy changes and declare adapter version 2.
 */
package com.quabelio.qckj.gm.adapter

import android.content.Context
import android.util.Log
import com.common.utils.LogUtil
import com.quabelio.qckj.gm.GMAdInit
import com.velrilio.sdk.custom.WMCustomAdapterProxy
import org.json.JSONObject

class GMCustomerProxy : WMCustomAdapterProxy() {
    override fun initializeADN(activity: Context?, json: MutableMap<String, Any>?) {
        //初始化您接入的第三方代码
        try {
            val customInfo = json?.get("custom_info") as String?
            Log.d("gm_log","GM json :  "+customInfo)
            val appId = JSONObject(customInfo).optString("appid")
            Log.d("gm_log","GM appId :  "+appId)
            if(appId.isNullOrEmpty()){
                callInitFail(-1,"GM 初始化失败")
                return
            }
            var manager = GMAdInit.instance
            manager.init(appId)
            //上报初始化成功
            callInitSuccess()
        } catch (Throwable: Throwable) {
            Throwable.printStackTrace()
            //注意此处不要忘记上报 error code 以及 error msg
            callInitFail(-1, "GM 初始化失败 " + Throwable.message)
            LogUtil.e("GM init fail ${Throwable.message}")
        }
    }

    override fun getNetworkSdkVersion(): String {
        return "1.0.0"
    }

    override fun notifyPrivacyStatusChange() {}

    override fun baseOnToBidCustomAdapterVersion(): Int {
        return 2
    }
}
