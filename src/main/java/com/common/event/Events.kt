package com.common.event

/** The page asks a short-drama screen to show its reward dialog with [json]. */
class OneShortRewardEvent {
    var json: String? = null
}

/** WeChat login answered with an auth [code]. */
class WxLoginCallbackBean(val code: String)

/** WeChat sign-in (payment flow) answered with an auth [code]. */
class WxPayLoginCallbackBean(val code: String)
