/*
 * When invoked, reports -1 to the web page's gallery count callback.
 */
package com.quabelio.qckj

internal class GalleryCountFailureCallback(
    private val activity: BaseWebActivity<*>
) : () -> Unit {

    override fun invoke() {
        activity.callJs("getGalleryCountCallback", -1)
    }

}
