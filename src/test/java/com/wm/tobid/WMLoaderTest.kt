/*
 * Runs each Wangmai placement through the shared facade harness under Robolectric and checks the
 * ordered event names for each format. Besides the normal flows, it checks a native placement that
 * ends with error alone and a placement without network settings. With wangmai.noad set, the
 * splash ends with close alone and the reward ends with error alone.
 */
package com.wm.tobid

import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Wangmai adapters (placements wangmai_* of tobid_strategy.json). Their key names are hidden strings that
 * decode to "" in this build, so the strategy gives the app's credentials and the slot under the empty key.
 */
@RunWith(RobolectricTestRunner::class)
class WMLoaderTest : AdFacadeTest() {

    @Test
    fun splashLoadsShowsAndCloses() = assertEquals(listOf("loaded", "shown", "close"), splash("wangmai_splash"))

    /** The reward names the slot as the adapter reads it: the value under the empty key. */
    @Test
    fun biddingRewardIsEarned() {
        assertEquals(listOf("start", "click", "reward", "close"), reward("wangmai_reward"))
        // The reward info must carry the slot exactly as this JSON text, which holds wm_app under
        // the empty key.
        assertEquals("""{"":"wm_app"}""", rewardInfo?.getString("SlotId"))
    }

    @Test
    fun interstitialShowsAndCloses() = assertEquals(listOf("shown", "close"), interstitial("wangmai_interstitial"))

    /** The native ad type is a hidden setting too: blank, it is refused before any request. */
    @Test
    fun nativeWithoutItsAdTypeFails() {
        val events = mutableListOf<String>()
        native("wangmai_native", events)
        // Error is the only event, so neither a load nor a show is reported.
        assertEquals(listOf("error"), events)
    }

    /** A placement without the network's settings fails the network's start, and the format with it. */
    @Test
    fun startWithoutSettingsFails() {
        // Forgetting the started networks makes this splash run the network's start again rather
        // than reuse an earlier start.
        forgetStartedNetworks()
        assertEquals(listOf("close"), splash("wangmai_nosettings"))
    }

    @Test
    fun noAdEndsEachFormat() {
        set("wangmai.noad", "true")
        assertEquals(listOf("close"), splash("wangmai_splash"))
        assertEquals(listOf("error"), reward("wangmai_reward"))
    }
}
