package com.fuyu.service.config

import android.content.Context
import android.content.Intent
import com.common.utils.SPUtils
import com.therouter.router.Navigator
import com.therouter.router.action.interceptor.ActionInterceptor

/** The "reLogin" action: the session ended, so the token is dropped and the app starts again to sign in. */
class ReLoginActionInterceptor : ActionInterceptor() {
    override fun handle(context: Context, args: Navigator): Boolean {
        SPUtils.putString("token", "")
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        return true
    }
}
