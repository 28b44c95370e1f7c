package com.fuyu.service.config

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request for one of the app's fixed hosts (".example", and WeChat's api.weixin.qq.com) to the backend that the system
 * property [NetWorkManager.BACKEND_PROPERTY] names; without the property requests go as written.
 */
class HostRedirectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val backend = System.getProperty(NetWorkManager.BACKEND_PROPERTY)
        if (backend.isNullOrEmpty() || !request.url.host.endsWith(".example") && request.url.host != "api.weixin.qq.com") return chain.proceed(request)
        val target = backend.toHttpUrl()
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
