/*
 * Runs the funlink_ placements through the base helpers. It covers four formats, the template and
 * the self-rendered native ad, and the no-ad outcome, changing network behaviour only through
 * system properties.
 */
package com.quabelio.qckj.tobid.adapter.funlink

import android.view.View
import com.quabelio.qckj.R
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The FunLink adapters (placements funlink_* of tobid_strategy.json). */
@RunWith(RobolectricTestRunner::class)
class FunLinkLoaderTest : AdFacadeTest() {

    @Test
    fun splashLoadsShowsAndCloses() = assertEquals(listOf("loaded", "shown", "close"), splash("funlink_splash"))

    @Test
    fun biddingRewardIsEarned() = assertEquals(listOf("start", "click", "reward", "close"), reward("funlink_reward"))

    @Test
    fun interstitialShowsAndCloses() = assertEquals(listOf("shown", "close"), interstitial("funlink_interstitial"))

    @Test
    fun bannerShowsAndCloses() = assertEquals(listOf("shown", "close"), banner("funlink_banner"))

    @Test
    fun nativeTemplateAndSelfRender() {
        val express = mutableListOf<String>()
        native("funlink_native", express)
        // The template ad is dismissed by its own close mark.
        clickAndClose(container)
        assertEquals(listOf("shown", "close"), express)

        set("funlink.express", "false")
        // With funlink.express set to false, the same placement comes back as a self-rendered ad
        // in the app's layout, dismissed through its iv_dislike view rather than a close mark.
        val own = mutableListOf<String>()
        native("funlink_native", own)
        container.findViewById<View>(R.id.iv_dislike).performClick()
        assertEquals(listOf("shown", "close"), own)
    }

    @Test
    fun noAdEndsEachFormat() {
        set("funlink.noad", "true")
        // With no ad, splash and banner end with a lone close, while reward ends with a lone
        // error.
        assertEquals(listOf("close"), splash("funlink_splash"))
        assertEquals(listOf("error"), reward("funlink_reward"))
        assertEquals(listOf("close"), banner("funlink_banner"))
    }
}
