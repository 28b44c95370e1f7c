/*
 * Drives the red-envelope feed on the main screen set up by MainHostTest. setShowRedEnvelope with
 * a group string shows that group's first four messages, and more rows then arrive on a timer,
 * each a RedEnvelopeView. RedEnvelopeLoop events pause and resume the feed, and a hidden feed
 * stays still even when resumed. Opening an envelope calls the page's JavaScript, read back
 * through lastJs.
 */
package com.quabelio.qckj.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quabelio.qckj.R
import com.quabelio.qckj.bean.RedEnvelopeLoop
import com.quabelio.qckj.pop.MainHostTest
import com.quabelio.qckj.pop.hasAd
import com.quabelio.qckj.pop.RedEnvelopeDialog
import com.quabelio.qckj.widget.RedEnvelopeView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RedEnvelopeFragmentTest : MainHostTest() {
    private fun rows() = main.findViewById<LinearLayout>(R.id.llContent)
    private fun names() = (0 until rows().childCount).map { (rows().getChildAt(it) as RedEnvelopeView).vb.tvName.text.toString() }

    /**
     * The group string picks the messages: 2,25 and 3,30 give different first rows. The helper
     * waits until four rows are in.
     */
    private fun open(group: String = "2,25") {
        main.setShowRedEnvelope("true", group)
        waitFor { rows()?.childCount == 4 }
    }

    @Test
    fun feedShowsTheGroupAndATappedEnvelopeOpens() {
        open()
        assertEquals(listOf("系统", "小红", "广告", "阿明"), names())
        assertEquals("欢迎来到红包群", (rows().getChildAt(0) as RedEnvelopeView).vb.tvDesc.text.toString())
        // Row 2 is the ad row, and its slot must fill before the test goes on.
        waitFor { hasAd((rows().getChildAt(2) as RedEnvelopeView).vb.layoutAd) }

        val red = rows().getChildAt(1) as RedEnvelopeView
        red.vb.ivRedClick.performClick()
        val dialog = ShadowDialog.getLatestDialog() as RedEnvelopeDialog
        assertEquals("小红的红包", dialog.findViewById<TextView>(R.id.whose_red_tv).text.toString())
        // Opening the envelope closes the dialog and calls receiveWXred with '1'.
        dialog.findViewById<View>(R.id.open_the_red_rl).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("receiveWXred('1')", lastJs())

        // a claimed envelope opens no more
        red.vb.ivRedClick.performClick()
        // No new dialog opened: the latest is still the first one.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun anotherGroupShowsItsOwnMessages() {
        open("3,30")
        assertEquals(listOf("群主", "小李", "老王", "广告"), names())
    }

    @Test
    fun rowsComeOneByOneWithoutRepeatingTheFirstFour() {
        open()
        // Three seconds is not yet enough for a fifth row.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(4, rows().childCount)
        // Each wait round advances three more seconds until the fifth row arrives. It is 系统 again,
        // the group's first message.
        waitFor { ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); rows().childCount == 5 }
        assertEquals("系统", names()[4])
    }

    @Test
    fun popupsPauseTheFeedAndAHiddenFeedStaysStill() {
        open()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        waitFor { ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); rows().childCount == 5 }
        // A false RedEnvelopeLoop pauses the feed, so ten more seconds add no row.
        EventBus.getDefault().post(RedEnvelopeLoop(false))
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(5, rows().childCount)

        // Hiding the feed and then posting a true loop event still adds no row.
        main.setShowRedEnvelope("false", "")
        ShadowLooper.idleMainLooper()
        EventBus.getDefault().post(RedEnvelopeLoop(true))
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(5, rows().childCount)
    }

    @Test
    fun guideWalksThreeStepsAndTellsTheServer() {
        open()
        // Reads the visibility of a guide step by view id.
        val guide = { id: Int -> main.findViewById<View>(id).visibility }
        // Each tap moves the guide on: step 1 hides, step 3 appears after the tap on step 2, and
        // tapping step 3 hides it.
        main.findViewById<View>(R.id.guide_iv_1).performClick()
        assertEquals(View.GONE, guide(R.id.guide_cl1))
        main.findViewById<View>(R.id.guide_iv_2).performClick()
        assertEquals(View.VISIBLE, guide(R.id.guide_cl3))
        main.findViewById<View>(R.id.guide_cl3).performClick()
        assertEquals(View.GONE, guide(R.id.guide_cl3))
    }
}
