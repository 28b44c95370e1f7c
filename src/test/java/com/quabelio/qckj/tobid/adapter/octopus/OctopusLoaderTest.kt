/*
 * Runs the octopus_a_ placements through the base helpers. It covers splash, and reward watched to
 * the end and closed a second early. It also covers interstitial, banner and both kinds of native
 * ad, the native image fetched from a local backend, and the no-ad outcome.
 */
package com.quabelio.qckj.tobid.adapter.octopus

import android.view.View
import android.widget.ImageView
import com.quabelio.qckj.R
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import example.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Octopus adapters of com.quabelio.qckj.tobid.adapter.octopus (placements octopus_a_* of tobid_strategy.json). */
@RunWith(RobolectricTestRunner::class)
class OctopusLoaderTest : AdFacadeTest() {

    @Test
    fun splashShowsAndCloses() {
        val events = splash("octopus_a_splash")
        // Needs only "loaded" somewhere in the list and "shown", "close" as the last two entries,
        // so other events in between pass; the list itself is the failure message.
        assertTrue(events.toString(), "loaded" in events && events.takeLast(2) == listOf("shown", "close"))
    }

    /** The placement bids: the host's win notice carries a decimal price ("10.0"). The reward names the slot of custom_info. */
    @Test
    fun biddingRewardIsEarned() {
        assertEquals(listOf("start", "click", "reward", "close"), reward("octopus_a_reward"))
        // rewardInfo is written by the helper's onRewardArrived, so here it holds the reward from
        // this test's only reward call.
        assertEquals("oct_reward", rewardInfo?.getString("SlotId"))
    }

    /** The stand-ins' videos last standin.videoSeconds (5 by default): closed a second early, the video earns nothing. */
    @Test
    fun rewardClosedBeforeTheVideosEndIsNotEarned() =
        assertEquals(listOf("start", "click", "close"), reward("octopus_a_reward", watchSeconds = 4))

    @Test
    fun interstitialShowsAndCloses() = assertEquals(listOf("shown", "close"), interstitial("octopus_a_interstitial"))

    @Test
    fun bannerReportsItsLoadAndView() = assertEquals(listOf("shown", "close"), banner("octopus_a_banner"))

    @Test
    fun nativeTemplateAndSelfRender() {
        val express = mutableListOf<String>()
        native("octopus_a_native_express", express)
        clickAndClose(container)
        assertEquals(listOf("shown", "close"), express)

        val own = mutableListOf<String>()
        native("octopus_a_native", own)
        // The self-rendered ad closes through the app's iv_dislike view, not through a close mark.
        container.findViewById<View>(R.id.iv_dislike).performClick()
        assertEquals(listOf("shown", "close"), own)
    }

    /** The self-rendered ad's image is fetched (by Glide) from the backend stand-in and shows. */
    @Test
    fun nativeImageLoads() {
        // Started before the ad loads, so the image request has a server to reach; the finally
        // stops it even when waitFor times out.
        val backend = BackendServer.start()
        try {
            native("octopus_a_native", mutableListOf())
            val poster = container.findViewById<ImageView>(R.id.img_poster)
            // The ImageView gets a drawable only once the fetched image is set, so this waits for
            // the whole fetch.
            waitFor { poster.drawable != null }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun noAdEndsEachFormat() {
        set("octopus.noad", "true")
        // With octopus.noad set, splash closes without showing, while interstitial and native each
        // report one error.
        assertEquals(listOf("close"), splash("octopus_a_splash"))
        assertEquals(listOf("error"), interstitial("octopus_a_interstitial"))
        val own = mutableListOf<String>()
        native("octopus_a_native", own)
        assertEquals(listOf("error"), own)
    }
}
