/*
 * Checks each ad format served by the app's Qiming placements, going through ThirdAdSdk and the
 * AdFacadeTest helpers, which return the listener events in order. The splash tests also watch the
 * container for the shown ad and move the main looper clock to see the countdown close it. Values
 * applied with set, such as qiming.noad or qiming.videoSeconds, change the expected outcome from
 * one run to the next within a test.
 */
package com.nordatra.ad.tobid.qiming

import android.os.Looper
import android.view.View
import com.ja.adx.qiming.QiMingADXSDK
import com.quabelio.qckj.R
import com.quabelio.qckj.ad.ThirdAdSdk
import com.quabelio.qckj.ad.listener.SplashListener
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Qiming adapters, reached through the app's own placements (tobid_strategy.json) and the Qiming SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class QimingAdapterTest : AdFacadeTest() {

    @Test
    fun splashStartsTheNetworkWithItsAppIdThenShowsAndCloses() {
        assertEquals(listOf("loaded", "shown", "close"), splash("2124564145514383"))
        // The splash run must also have initialised the SDK singleton with the app id qm_app.
        assertEquals("qm_app", QiMingADXSDK.getInstance().config.appId)
    }

    @Test
    fun splashClosesByItselfAtTheEndOfItsCountdown() {
        val events = mutableListOf<String>()
        ThirdAdSdk.startSplash(activity, "2124564145514383", container, object : SplashListener() {
            override fun onAdLoaded() { events += "loaded" }
            override fun close(closeType: Int?) { events += "close" }
        })
        waitFor { shownAd(container) != null }
        // Four seconds after the ad shows, nothing has closed it yet; two more seconds must bring
        // close, so the countdown ends somewhere between 4 and 6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf("loaded"), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("loaded", "close"), events)
    }

    @Test
    fun splashSkipMarkIsOnTheScreen() {
        ThirdAdSdk.startSplash(activity, "2124564145514383", container, object : SplashListener() {})
        waitFor { shownAd(container) != null }
        val skip = container.findViewWithTag<View>("close")
        val at = IntArray(2)
        skip.getLocationInWindow(at)
        // The mark counts as on the screen when it is shown and its bottom edge, its window top
        // plus its height, is no lower than the root view's height.
        assertTrue(skip.isShown && at[1] + skip.height <= skip.rootView.height)
    }

    @Test
    fun rewardIsEarnedAtTheVideosEndAndNotWhenSkipped() {
        set("qiming.videoSeconds", "0")
        set("qiming.price", "12")
        // With a video length of 0, the reward event comes before click and close.
        assertEquals(listOf("start", "reward", "click", "close"), reward("YOUR_REWARD_AD_ID"))
        assertEquals("12", rewardInfo?.getString("Ecpm")) // the app's Qiming placements are bidding sources
        set("qiming.videoSeconds", "5")
        // A 5-second video that is watched for 0 seconds gives no reward event; the other events
        // keep their order.
        assertEquals(listOf("start", "click", "close"), reward("YOUR_REWARD_AD_ID", watchSeconds = 0))
    }

    @Test
    fun interstitialShowsAndCloses() = assertEquals(listOf("shown", "close"), interstitial("YOUR_INSERT_SCREEN_AD_ID"))

    @Test
    fun bannerShowsItsViewOnceLoaded() = assertEquals(listOf("shown", "close"), banner("tobid_banner"))

    @Test
    fun nativeTemplateAndSelfRender() {
        val express = mutableListOf<String>()
        native("qiming_native_express", express)
        clickAndClose(container)
        assertEquals(listOf("shown", "close"), express)

        val own = mutableListOf<String>()
        native("YOUR_NATIVE_AD_ID", own)
        container.findViewById<View>(R.id.iv_dislike).performClick()
        assertEquals(listOf("shown", "close"), own)
    }

    @Test
    fun noAdEndsEachFormat() {
        set("qiming.noad", "true")
        assertEquals(listOf("close"), splash("2124564145514383"))
        // With no ad, the reward format reports error, while splash and banner report close.
        assertEquals(listOf("error"), reward("YOUR_REWARD_AD_ID"))
        assertEquals(listOf("close"), banner("tobid_banner"))
    }
}
