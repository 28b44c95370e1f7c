package com.common.utils

import android.content.Context

object DeviceUtils {
    /** This install's device id (kept in the preferences once made). */
    @JvmStatic
    fun getDeviceId(context: Context): String? = SysUtils.getUUID()

    @JvmStatic
    fun getAndroidID(): String = SysUtils.getAndroidId()
}
