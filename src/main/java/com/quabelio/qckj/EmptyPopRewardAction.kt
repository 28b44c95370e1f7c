/*
 * A reward-popup callback that does nothing when invoked.
 */
package com.quabelio.qckj

// 弹框奖励的空回调
internal object EmptyPopRewardAction : () -> Unit {
    override fun invoke() = Unit
}
