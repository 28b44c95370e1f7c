/*
 * Brings up the ad SDK from a site id and relays whether it started. The context-only entry point
 * passes the project's fixed site id and its own callback into the general one. The general one
 * builds the config, initialises the SDK and only then starts it, forwarding the start outcome
 * unchanged to the caller's callback.
 */
package com.quabelio.qckj.djx.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.utils.SysUtils
import com.quabelio.qckj.djx.DjxConst

object CsjAdHolder {

    fun init(context: Context){
        LogUtils.e("CsjAdHolder init start")
        LogUtils.e("CsjAdHolder init start")
        // A successful start goes on to start the short-drama SDK under the same site id; a
        // failed start is never reported back.
        init(DjxConst.siteId, context, object : TTAdSdk.Callback {
            override fun success() {
                DJXSdk.init(context, DjxConst.siteId)
                DJXSdk.start { ok, msg -> LogUtils.e("DJXSdk start $ok $msg") }
            }

            override fun fail(code: Int, msg: String?) {
            }
        })
    }

    fun init(siteId : String, context: Context, callback: TTAdSdk.Callback){
        //step1:初始化sdk
        val config = TTAdConfig.Builder()
            .appId(siteId)
            .appName(SysUtils.getAppName())
            .titleBarTheme(1)
            .allowShowNotify(true)
            .supportMultiProcess(true)
            .debug(true)
            .build()
        TTAdSdk.init(context, config)
        // The wrapper passes success and the fail code and message straight through to the
        // callback the caller gave.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                callback.success()
            }

            override fun fail(code: Int, msg: String?) {
                callback.fail(code, msg)
            }
        })
    }
}
