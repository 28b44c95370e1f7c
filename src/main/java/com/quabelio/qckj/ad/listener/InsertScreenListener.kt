/*
 * Every callback does nothing by default; onError's code defaults to -1 and its message to an
 * empty string.
 */
package com.quabelio.qckj.ad.listener

/**
 * 插屏广告监听器
 */
open class InsertScreenListener {

    open fun loadSuccess() {}

    open fun onRewardArrived(json: String) {}

    open fun onError(code: Int? = -1, msg: String? = "") {}

    open fun close() {}
}
