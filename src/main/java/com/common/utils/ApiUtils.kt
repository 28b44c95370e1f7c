package com.common.utils

import com.common.App

/** Plain GET requests whose answer comes back on the main thread. */
object ApiUtils {
    fun interface Callback {
        fun onResult(success: Boolean, response: String)
    }

    @JvmStatic
    fun get(url: String, callback: Callback) {
        HttpUtil.getInstance(App.context).doGet(url, object : HttpUtil.OkHttpCallBackListener {
            override fun success(data: String) = callback.onResult(true, data)

            override fun failure(e: Exception) = callback.onResult(false, e.message ?: e.toString())
        })
    }
}
