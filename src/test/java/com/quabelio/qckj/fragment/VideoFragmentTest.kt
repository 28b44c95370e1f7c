/*
 * Shows the video tab in the main activity, idles the main looper, and expects VideoFragment to
 * hold one child DramaFragment with iv1 shown. Each icon must evaluate one JavaScript call in the
 * page, and rl2 and rl1 swap which child is visible, with an idle before each check.
 */
package com.quabelio.qckj.fragment

import android.view.View
import com.quabelio.qckj.R
import com.quabelio.qckj.djx.DramaFragment
import com.quabelio.qckj.pop.MainHostTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest : MainHostTest() {
    @Test
    fun dramaTabShowsTheDramasAndTheIconsCallThePage() {
        main.setShowVideo(true, "")
        ShadowLooper.idleMainLooper()
        val video = main.supportFragmentManager.findFragmentById(R.id.layoutFragmentDj) as VideoFragment
        val drama = video.childFragmentManager.fragments.single()
        assertTrue(drama is DramaFragment && drama.isVisible)
        assertEquals(View.VISIBLE, video.iv1.visibility)
        assertEquals(View.GONE, video.iv2.visibility)

        video.videoInvite.performClick()
        assertEquals("openyaoqing('')", lastJs())
        video.videoCustom.performClick()
        assertEquals("openCustomerService('')", lastJs())
        video.videoStudy.performClick()
        assertEquals("openClassroom('')", lastJs())

        video.rl2.performClick()
        ShadowLooper.idleMainLooper()
        // After the first switch the manager holds two children, so single with a filter picks the
        // non-drama one; it throws if there are none or several.
        val ks = video.childFragmentManager.fragments.single { it !is DramaFragment }
        assertTrue(ks.isVisible && !drama.isVisible)
        assertEquals(View.VISIBLE, video.iv2.visibility)
        video.rl1.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(drama.isVisible && !ks.isVisible)
    }
}
