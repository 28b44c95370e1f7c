package com.fuyu.service

import android.content.Context
import com.fuyu.service.config.HostRedirectInterceptor
import com.fuyu.service.config.NetWorkManager
import com.therouter.TheRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client: every request carries the config's headers (a caller's own header wins),
 * and an HTTP 401 answer starts the "reLogin" action.
 */
object ServiceGenerator {
    private lateinit var appContext: Context

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                NetWorkManager.config.headers().forEach { (k, v) ->
                    if (chain.request().header(k) == null && v.isNotEmpty()) builder.header(k, v)
                }
                chain.proceed(builder.build()).also {
                    if (it.code == 401) TheRouter.build("reLogin").action(appContext)
                }
            }
            .addInterceptor(HostRedirectInterceptor())
            .build()
    }

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** GETs [url] with [headers] and answers the body; a non-2xx answer is an IOException. */
    suspend fun get(url: String, headers: Map<String, String>): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build()
        client.newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
            it.body!!.string()
        }
    }
}
