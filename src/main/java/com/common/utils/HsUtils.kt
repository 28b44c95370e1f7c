package com.common.utils

import com.common.App
import com.google.gson.JsonObject

/**
 * Stand-in for the Huoshan (Volcengine) attribution reporting, which no registry serves: events are
 * written to the log, and the device parameters are the ones the app knows itself.
 */
object HsUtils {
    @JvmStatic
    fun init() = LogUtil.d("hs init")

    @JvmStatic
    fun reportShowBannerAd() = LogUtil.d("hs event show_banner_ad")

    @JvmStatic
    fun reportWxLogin() = LogUtil.d("hs event wx_login")

    @JvmStatic
    fun reportShowAd() = LogUtil.d("hs event show_ad")

    @JvmStatic
    fun reportShowDrawAd() = LogUtil.d("hs event show_draw_ad")

    @JvmStatic
    fun getHsParams(): String = JsonObject().apply {
        addProperty("oaid", SPUtils.getString(Const.KEY_OAID))
        addProperty("device_id", DeviceUtils.getDeviceId(App.context))
    }.toString()
}
