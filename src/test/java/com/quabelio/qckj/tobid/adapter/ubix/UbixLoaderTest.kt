/*
 * Runs the ubix_ placements through the base helpers. It covers four formats, the template and the
 * self-rendered native ad, and the no-ad outcome.
 */
package com.quabelio.qckj.tobid.adapter.ubix

import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The UBiX adapters (placements ubix_* of tobid_strategy.json). */
@RunWith(RobolectricTestRunner::class)
class UbixLoaderTest : AdFacadeTest() {

    @Test
    fun splashLoadsShowsAndCloses() = assertEquals(listOf("loaded", "shown", "close"), splash("ubix_splash"))

    @Test
    fun biddingRewardIsEarned() = assertEquals(listOf("start", "click", "reward", "close"), reward("ubix_reward"))

    @Test
    fun interstitialShowsAndCloses() = assertEquals(listOf("shown", "close"), interstitial("ubix_interstitial"))

    @Test
    fun bannerShowsAndCloses() = assertEquals(listOf("shown", "close"), banner("ubix_banner"))

    /** The template ad's view comes with its render callback; the self-render ad is drawn by the app's render. */
    @Test
    fun nativeTemplateAndSelfRender() {
        val express = mutableListOf<String>()
        native("ubix_native_express", express)
        // The template ad is dismissed by its own close mark.
        clickAndClose(container)
        assertEquals(listOf("shown", "close"), express)

        val own = mutableListOf<String>()
        native("ubix_native", own)
        // The self-rendered ad is left on screen, so only "shown" is recorded.
        assertEquals(listOf("shown"), own)
    }

    @Test
    fun noAdEndsEachFormat() {
        set("ubix.noad", "true")
        // With ubix.noad set, splash closes without showing, while interstitial and native express
        // each report one error.
        assertEquals(listOf("close"), splash("ubix_splash"))
        assertEquals(listOf("error"), interstitial("ubix_interstitial"))
        val own = mutableListOf<String>()
        native("ubix_native_express", own)
        assertEquals(listOf("error"), own)
    }
}
