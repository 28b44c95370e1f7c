/*
 * Open callback base for splash ads; every load, close and error hook does nothing by default.
 */
package com.quabelio.qckj.ad.listener

/**
 * 开屏广告监听器
 */
open class SplashListener {

    open fun onAdLoaded(){}


    open fun close(closeType:Int?=0){}

    open fun onError(errorCode: Int? = 0, errorMessage: String? = "") {

    }
}
