/*
 * Drives the bidding reward video end to end under Robolectric: load reports a bid and a render,
 * the test wins the bid, shows the ad and walks the player screen through click, reward and close.
 * Every listener callback appends a label to one events list, and the assertions compare the whole
 * list, so both which callbacks fire and their order are checked.
 */
package com.bririvan.sdk.rewardvideo

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bririvan.sdk.ads.ui.RewardVideoPlayActivity
import com.bririvan.sdk.common.bean.TemplateAd
import com.bririvan.sdk.platform.bean.ChannelAdTracker
import com.bririvan.sdk.platform.bean.DMAdConfig
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Domob bidding reward video, driven as the Domob SDK (stand-in) drives RewardBidListener and RewardBidTemplateAd. */
@RunWith(RobolectricTestRunner::class)
class RewardBidTest {
    /**
     * A bare Activity to launch the player from; Robolectric records the activities it starts.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    /**
     * Set by onLoadSuccess and used by the tests once rendering has been reported.
     */
    private var ad: TemplateAd? = null

    /**
     * Hooks all four load callbacks into events and starts loading at once; the bid is recorded as
     * "bid" plus the tracker's price.
     */
    private fun load(codeId: String) = RewardVideoAd2(activity, DMAdConfig(codeId, "user-1"), object : RewardVideoAd2.LoadListener {
        override fun onLoadSuccess(ad: TemplateAd, tracker: ChannelAdTracker) { this@RewardBidTest.ad = ad; events += "bid ${tracker.bidPrice}" }
        override fun onLoadFail(tracker: ChannelAdTracker, msg: String) { events += "fail" }
        override fun onRenderSuccess(ad: TemplateAd) { events += "rendered" }
        override fun onRenderFail(msg: String) { events += "render fail" }
    }).also { it.loadAd() }

    /**
     * Polls up to 400 times, idling the main looper and sleeping 5 ms between checks so work
     * posted from other threads lands, then fails after roughly 2 s.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        fail("timed out")
    }

    @Test
    fun wonBidPlaysTheCachedVideoAndRewards() {
        load("dm_reward")
        waitFor { "rendered" in events }
        // Exact list: the bid of 10 comes before rendering, with no failure in between.
        assertEquals(listOf("bid 10", "rendered"), events)
        ad!!.setRewardAdListener(object : DMTemplateAd.RewardAdListener {
            override fun onAdShow() { events += "show" }
            override fun onAdClick() { events += "click" }
            override fun onReward() { events += "reward" }
            override fun onAdClose() { events += "close" }
            override fun onVideoError() { events += "video error" }
        })
        // Reports a win at the same price the load announced.
        ad!!.biddingSuccess(10)
        ad!!.showRewardVideoAd(activity)
        // Showing starts the player activity, so the test reads that intent instead of looking for
        // a view.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RewardVideoPlayActivity::class.java.name, started.component!!.className)
        // Built from the recorded intent so the player gets the same extras.
        val player = Robolectric.buildActivity(RewardVideoPlayActivity::class.java, started).setup().get()
        // The close control is found by its tag; clicking its parent produces the click event.
        val shown = player.window.decorView.findViewWithTag<View>("close")
        (shown.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the video's end (standin.videoSeconds)
        // Clicked only after the main looper has been advanced past the video's length.
        shown.performClick()
        waitFor { "close" in events }
        // show comes from opening the player, click from the parent, reward after the time
        // advance, close from the button.
        assertEquals(listOf("bid 10", "rendered", "show", "click", "reward", "close"), events)
    }

    @Test
    fun destroyedAdNoLongerPlays() {
        load("dm_reward")
        waitFor { "rendered" in events }
        ad!!.destroy()
        ad!!.showRewardVideoAd(activity)
        // After destroy, showing starts no activity at all.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun noBidFailsTheLoad() {
        // This property makes the load find no ad; finally clears it so later tests in the same
        // JVM load normally.
        System.setProperty("domob.noad", "true")
        try {
            load("dm_reward")
            // Waits for the first event of any kind, then requires it to be the only one, so no
            // bid or render happened.
            waitFor { events.isNotEmpty() }
            assertEquals(listOf("fail"), events)
        } finally {
            System.clearProperty("domob.noad")
        }
    }
}
