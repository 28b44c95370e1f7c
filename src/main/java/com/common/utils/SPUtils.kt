package com.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.common.App

/** The app's own key-value store (one preferences file); a missing string reads as "". */
object SPUtils {
    private val sp: SharedPreferences
        get() = App.context.getSharedPreferences("common_sp", Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    @JvmStatic
    fun getString(key: String): String = sp.getString(key, null) ?: ""

    @JvmStatic
    fun getIntDefault(key: String, def: Int): Int = sp.getInt(key, def)

    @JvmStatic
    fun getLongDefault(key: String): Long = sp.getLong(key, 0L)
}
