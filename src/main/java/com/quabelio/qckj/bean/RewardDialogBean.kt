package com.quabelio.qckj.bean

/**
 * Carries reward dialog amounts as nullable strings, plus a required integer state.
 */
data class RewardDialogBean(
    val unclaimed_coins: String?, //待领取金额
    val state: Int,
    val blessing_bag_coins: String?,//福袋金币
    val promotion_coins: String?, //福袋推广员奖励
    val sum: String?//福袋合计
)
