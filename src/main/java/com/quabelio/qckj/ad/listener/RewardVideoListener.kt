/*
 * All five callbacks do nothing unless overridden; onClick's json may be null, but
 * onRewardArrived's may not.
 */
package com.quabelio.qckj.ad.listener

/**
 * 激励视频监听器
 */
open class RewardVideoListener {

    open fun loadSuccess() {}

    open fun onError(code: Int? = -1, msg: String? = "") {}

    open fun onRewardArrived(json: String) {}

    open fun onClick(json: String?) {}

    open fun close() {}
}
