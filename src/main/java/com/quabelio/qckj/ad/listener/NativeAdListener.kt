/*
 * Callbacks that do nothing until overridden; onError defaults to code -1 and an empty message.
 */
package com.quabelio.qckj.ad.listener

/**
 * 信息流广告监听器
 */
open class NativeAdListener {

    open fun onRewardArrived(json: String) {}

    open fun onError(code: Int? = -1, msg: String? = "") {}

    open fun close() {}
}
