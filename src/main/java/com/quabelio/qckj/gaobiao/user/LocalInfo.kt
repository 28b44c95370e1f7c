/*
 * Each read and write of user goes straight to the preference key; nothing is cached here.
 */
package com.quabelio.qckj.gaobiao.user

import com.common.utils.SPUtils

/** The signed-in user, kept as text in the preferences. */
object LocalInfo {
    var user: String
        get() = SPUtils.getString("KEY_USER")
        set(value) = SPUtils.putString("KEY_USER", value)
}
