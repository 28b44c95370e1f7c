/*
 * When invoked, queries the gallery image count at that moment and sends it to the web page; a
 * failed query reports 0.
 */
package com.quabelio.qckj

import com.common.utils.SysUtils

internal class GalleryCountSuccessCallback(
    private val activity: BaseWebActivity<*>
) : () -> Unit {

    override fun invoke() {
        activity.callJs("getGalleryCountCallback", SysUtils.getGalleryCount())
    }

}
