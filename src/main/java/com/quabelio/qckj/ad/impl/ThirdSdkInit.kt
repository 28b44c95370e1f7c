/*
 * Contract for a reflectively loaded ad SDK initializer: init with result callback, success query,
 * optional permission request.
 */
package com.quabelio.qckj.ad.impl

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

abstract class ThirdSdkInit {

    abstract fun init(context: Context, appId: String, callback: ((Boolean) -> Unit)? = null)

    open fun requestPermission(activity: AppCompatActivity) {

    }

    abstract fun isInitSuccess(): Boolean
}
