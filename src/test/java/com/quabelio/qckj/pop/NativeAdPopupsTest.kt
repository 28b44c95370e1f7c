/*
 * Checks that NativeAdDialog and PopNativeAd each load a native ad into their flAd container and
 * stay shown, and that the popup closes on dismiss. Both run on AdFacadeTest's activity and
 * container. An ad counts as rendered by hasAd only when the container's first child is itself a
 * ViewGroup with children, so an empty wrapper does not count.
 */
package com.quabelio.qckj.pop

import com.quabelio.qckj.R
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdPopupsTest : AdFacadeTest() {
    @Test
    fun dialogShowsANativeAd() {
        val dialog = NativeAdDialog(activity)
        dialog.showAd()
        waitFor { hasAd(dialog.findViewById(R.id.flAd)) }
        assertTrue(dialog.isShowing)
    }

    @Test
    fun popupWindowShowsANativeAd() {
        val pop = PopNativeAd(activity)
        pop.show(container)
        // latestPopupWindow is the last PopupWindow shown in the app, so it is read right after
        // show.
        val window = org.robolectric.Shadows.shadowOf(activity.application).latestPopupWindow
        waitFor { hasAd(window.contentView.findViewById(R.id.flAd)) }
        assertTrue(window.isShowing)
        pop.dismiss()
        assertTrue(!window.isShowing)
    }
}

/** Whether the ad loader has put a rendered ad into the container. */
fun hasAd(container: android.view.View): Boolean =
    container is android.view.ViewGroup && container.childCount > 0 && (container.getChildAt(0) as? android.view.ViewGroup)?.childCount ?: 0 > 0
