package com.quabelio.qckj.tobid.adapter.cloooud

import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import example.backend.BackendServer
import example.backend.GmBidServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Cloooud adapters (placements cloooud_* of tobid_strategy.json) from the app's ad facades: the Cloooud SDK
 * starts on the first load, and each format's slot is mediated over the networks of its Cloooud slot config.
 */
@RunWith(RobolectricTestRunner::class)
class CloooudFacadeTest : AdFacadeTest() {

    // The adapter reports a dismissal as a skip and a close; the app's splash listener hears one close.
    @Test
    fun splashLoadsShowsAndCloses() = assertEquals(listOf("loaded", "shown", "close"), splash("cloooud_splash"))

    // The shown splash pings the DSP's win notice, at the price that won.
    @Test
    fun aShownSplashPingsItsWinNotice() {
        val backend = BackendServer.start()
        try {
            splash("cloooud_splash")
            waitFor { GmBidServer.EVENTS.any { it.matches(Regex("win \\d+ 1000\\.0")) } }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun rewardVideoIsEarned() = assertEquals(listOf("start", "click", "reward", "close"), reward("cloooud_reward"))

    @Test
    fun rewardAndBannerLoadUnderClientBidding() {
        assertEquals(listOf("start", "click", "reward", "close"), reward("cloooud_reward_bidding"))
        assertEquals(listOf("shown", "close"), banner("cloooud_banner_bidding"))
    }

    @Test
    fun interstitialShowsAndCloses() = assertEquals(listOf("shown", "close"), interstitial("cloooud_interstitial"))

    @Test
    fun bannerShowsAndCloses() = assertEquals(listOf("shown", "close"), banner("cloooud_banner"))

    @Test
    fun nativeShowsTheWinnersAd() {
        val events = mutableListOf<String>()
        native("cloooud_native", events)
        assertEquals(listOf("shown"), events)
    }

    @Test
    fun expressNativeShowsItsTemplateAd() {
        val events = mutableListOf<String>()
        native("cloooud_native_express", events)
        assertEquals(listOf("shown"), events)
    }

    @Test
    fun aSlotWhoseNetworksAllAnswerNoAdEndsEachFormat() {
        listOf("cloooud", "gdt", "ks").forEach { set("$it.noad", "true") }
        assertEquals(setOf("close"), splash("cloooud_splash").toSet())
        assertEquals(listOf("error"), reward("cloooud_reward"))
        assertEquals(listOf("error"), interstitial("cloooud_interstitial"))
    }
}
