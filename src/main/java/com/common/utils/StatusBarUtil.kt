package com.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.gyf.immersionbar.ImmersionBar

/** Status bar helpers over ImmersionBar. */
object StatusBarUtil {
    /** Draws the screen under a transparent status bar. */
    @JvmStatic
    fun immersive(activity: Activity) = ImmersionBar.with(activity).transparentStatusBar().init()

    @JvmStatic
    fun darkMode(activity: Activity, dark: Boolean) = ImmersionBar.with(activity).statusBarDarkFont(dark).init()

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
