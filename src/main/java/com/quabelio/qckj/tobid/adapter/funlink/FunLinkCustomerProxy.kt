/*
 * Initializes the FunLink SDK for the mediation SDK. initializeADN reads AppId from the server's
 * custom_info JSON and passes it to YdConfig init. It reports success, or reports failure when the
 * id is empty or anything throws. The other overrides return fixed values.
 */
package com.quabelio.qckj.tobid.adapter.funlink

import android.content.Context

import com.common.utils.LogUtil
import com.fl.saas.ydsdk.manager.YdConfig
import com.velrilio.sdk.custom.WMCustomAdapterProxy

import org.json.JSONObject

class FunLinkCustomerProxy : WMCustomAdapterProxy() {
	companion object {
		const val TAG = "FunLink"
	}

	override fun notifyPrivacyStatusChange() {
	}

	override fun getNetworkSdkVersion(): String {
		return "2.7.8_71997968"
	}

	override fun initializeADN(context: Context?, serverMap: Map<String, Any>?) {

		try {
			val customInfo = serverMap?.get("custom_info") as String?
			val appId =  JSONObject(customInfo).optString("AppId")

			LogUtil.d("$TAG appId :  $appId")

			// optString returns an empty string for a missing AppId, so that case also fails here.
			if (appId.isNullOrEmpty()){
				callInitFail(-1,"$TAG 初始化失败")
			}else{
				YdConfig.getInstance().init(context, appId)
				callInitSuccess()
			}

		} catch (e: Throwable) {
			e.printStackTrace()
			callInitFail(-1, "$TAG 初始化失败 ${e.message}")
			LogUtil.e("$TAG init fail ${e.message}")

		}
	}

	override fun baseOnToBidCustomAdapterVersion(): Int {
		return 2
	}
}
