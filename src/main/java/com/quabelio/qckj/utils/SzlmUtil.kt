/*
 * Forwards start-up initialisation and the signed-in user's id to the device-id SDK; the query's
 * answer is only passed to LogUtil.d in the callback.
 */
package com.quabelio.qckj.utils

import android.content.Context
import cn.shuzilm.core.Main
import com.common.App
import com.common.utils.LogUtil

/** The Shuzilm device-id service: set up at start, and told the signed-in user. */
object SzlmUtil {
    @JvmStatic
    fun init(context: Context) = Main.init(context)

    @JvmStatic
    fun getQueryID(userId: String) {
        // Uses the application context from App, not a caller's context.
        Main.getQueryID(App.context, userId) { LogUtil.d("szlm query id $it") }
    }
}
