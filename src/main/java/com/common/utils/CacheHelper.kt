package com.common.utils

import android.content.Context

object CacheHelper {
    /** Empties the app's internal and external cache folders. */
    @JvmStatic
    fun clearAppCache(context: Context) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
