/*
 * Sends one GET per tracking url on a shared OkHttp client and ignores the outcome. The lazy
 * singleton is created on first use.
 */
package com.quabelio.qckj.gm.http

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Fire-and-forget GET for the ad tracking urls; the answer is only closed.
 */
class HttpUtils private constructor() {
    private val client = OkHttpClient()

    companion object {
        val instance: HttpUtils by lazy { HttpUtils() }
    }

    fun get(url: String) {
        try {
            client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                // Closing the response releases its connection back to the client's pool.
                override fun onResponse(call: Call, response: Response) = response.close()
            })
        } catch (e: IllegalArgumentException) {
            // not an http(s) url
        }
    }
}
