/*
 * headers builds a new map on each call, so the token sent is whatever SPUtils holds at that
 * moment.
 */
package com.quabelio.qckj.api

import com.common.utils.SPUtils
import com.fuyu.service.config.INetworkConfig

/** The app's company, app id and (once signed in) session token, sent with every request. */
class NetworkConfig : INetworkConfig {
    override fun headers() = mapOf("company-code" to "25", "app-id" to "2", "token" to SPUtils.getString("token"))
}
