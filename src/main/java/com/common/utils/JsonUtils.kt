package com.common.utils

import com.google.gson.Gson

object JsonUtils {
    @JvmStatic
    fun <T> toObject(json: String?, cls: Class<T>): T = Gson().fromJson(json, cls)
}
