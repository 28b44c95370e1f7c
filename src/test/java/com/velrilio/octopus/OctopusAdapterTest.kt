/*
 * Runs each Octopus placement through the shared ad-facade harness under Robolectric and compares
 * the ordered event names each format reports with the expected flow. A call such as splash or
 * reward takes a placement name and returns its events, while native fills the list it is given.
 * After set("octopus.noad", "true"), splash and banner end with close alone and the reward ends
 * with error alone.
 */
package com.velrilio.octopus

import android.view.View
import com.quabelio.qckj.R
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Octopus adapters of com.velrilio.octopus (placements octopus_* of tobid_strategy.json). */
@RunWith(RobolectricTestRunner::class)
class OctopusAdapterTest : AdFacadeTest() {

    @Test
    fun splashLoadsShowsAndCloses() = assertEquals(listOf("loaded", "shown", "close"), splash("octopus_splash"))

    @Test
    fun rewardIsEarnedByWatchingToTheEnd() = assertEquals(listOf("start", "click", "reward", "close"), reward("octopus_reward"))

    @Test
    fun interstitialShowsAndCloses() = assertEquals(listOf("shown", "close"), interstitial("octopus_interstitial"))

    @Test
    fun bannerShowsItsViewOnceLoaded() = assertEquals(listOf("shown", "close"), banner("octopus_banner"))

    @Test
    fun nativeTemplateAndSelfRender() {
        val express = mutableListOf<String>()
        native("octopus_native_express", express)
        clickAndClose(container)
        assertEquals(listOf("shown", "close"), express)

        val own = mutableListOf<String>()
        native("octopus_native", own)
        // The self-rendered ad is closed through its iv_dislike view in container, whereas the
        // template ad above is closed with clickAndClose.
        container.findViewById<View>(R.id.iv_dislike).performClick()
        assertEquals(listOf("shown", "close"), own)
    }

    @Test
    fun noAdEndsEachFormat() {
        set("octopus.noad", "true")
        assertEquals(listOf("close"), splash("octopus_splash"))
        assertEquals(listOf("error"), reward("octopus_reward"))
        assertEquals(listOf("close"), banner("octopus_banner"))
    }

    @Test
    fun initAfterAFailedInitStartsTheNetwork() {
        // Started networks are forgotten first, so octopus_noappid has to start the network again
        // and ends with close alone; the next splash must still load, which shows that a failed
        // start does not block a later start.
        forgetStartedNetworks()
        assertEquals(listOf("close"), splash("octopus_noappid"))
        assertEquals(listOf("loaded", "shown", "close"), splash("octopus_splash"))
    }
}
