package com.common.utils

import android.os.Environment
import android.os.StatFs

/** The device's storage: total and free space in GB, and the number of pictures. */
object StorageQueryUtil {
    class StorageInfo(val storage: String, val unuse_storage: String, val images_counts: Int)

    @JvmStatic
    fun queryStorage(): StorageInfo {
        val stat = StatFs(Environment.getDataDirectory().path)
        return StorageInfo(gb(stat.totalBytes), gb(stat.availableBytes), SysUtils.getGalleryCount())
    }

    private fun gb(bytes: Long) = String.format(java.util.Locale.US, "%.2fGB", bytes / 1e9)
}
