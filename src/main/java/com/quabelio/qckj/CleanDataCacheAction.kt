/*
 * A no-argument action that logs, then clears external cache, internal cache and internal files
 * through CleanUtils.
 */
package com.quabelio.qckj

import com.blankj.utilcode.util.CleanUtils
import com.common.utils.LogUtil

internal object CleanDataCacheAction : () -> Unit {

    override fun invoke() {
        LogUtil.e("clearCache------------->")
        CleanUtils.cleanExternalCache()
        CleanUtils.cleanInternalCache()
        CleanUtils.cleanInternalFiles()
    }

}
