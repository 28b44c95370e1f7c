package com.quabelio.qckj.ad

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quabelio.qckj.ad.listener.BannerListener
import com.quabelio.qckj.ad.listener.InsertScreenListener
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.ad.listener.RewardVideoListener
import com.quabelio.qckj.ad.listener.SplashListener
import com.quabelio.qckj.gromore.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The ad facades as the app calls them, through the ToBid host and the Qiming adapters named in the strategy. */
@RunWith(RobolectricTestRunner::class)
class AdSdkTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var container: FrameLayout
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        container = FrameLayout(activity)
        ThirdAdSdk.init(activity, "53002") { events += "init $it" }
        idle()
    }

    @After
    fun tearDown() = System.clearProperty("qiming.noAd").let { }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun text(text: String) = views(container).filterIsInstance<TextView>().firstOrNull { it.text == text }

    @Test
    fun initStartsToBidAndAsksForPermissions() {
        assertEquals(listOf("init true"), events)
        assertTrue(ThirdAdSdk.isInitSuccess())
        ThirdAdSdk.requestPermission(activity)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        ThirdAdSdk.init(activity, "") { events += "init $it" }
        idle()
        assertEquals("init false", events.last())
        assertFalse(ThirdAdSdk.isInitSuccess())
    }

    private fun splashListener() = object : SplashListener() {
        override fun onAdLoaded() { events += "loaded" }
        override fun close(closeType: Int?) { events += "close" }
    }

    @Test
    fun splashShowsInTheContainerAndCloses() {
        ThirdAdSdk.startSplash(activity, "2124564145514383", container, splashListener())
        idle()
        assertEquals("loaded", events.last())
        text("Skip")!!.performClick()
        idle()
        assertEquals("close", events.last())
    }

    @Test
    fun splashOfAPlacementWithoutAdCloses() {
        ThirdAdSdk.startSplash(activity, "no_such_placement", container, splashListener())
        idle()
        assertEquals(listOf("init true", "close"), events)
    }

    private fun rewardListener() = object : RewardVideoListener() {
        override fun loadSuccess() { events += "play" }
        override fun onRewardArrived(json: String) { events += "reward " + JSONObject(json).getString("SdkName") }
        override fun onError(code: Int?, msg: String?) { events += "error" }
        override fun close() { events += "close" }
    }

    @Test
    fun preloadedRewardVideoPlaysRewardsAndCloses() {
        RewardAdSdk.getInstance(activity).preLoad(activity, "YOUR_REWARD_AD_ID", "u1", "")
        idle()
        RewardAdSdk.getInstance(activity).loadAd(activity, "YOUR_REWARD_AD_ID", "u1", "", rewardListener())
        idle(10)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(listOf("init true", "play", "reward Qiming", "close"), events)
    }

    @Test
    fun rewardVideoWithoutFillReportsError() {
        System.setProperty("qiming.noAd", "true")
        RewardAdSdk.getInstance(activity).loadAd(activity, "YOUR_REWARD_AD_ID", "u1", "", rewardListener())
        idle()
        assertEquals(listOf("init true", "error"), events)
    }

    private fun insertListener() = object : InsertScreenListener() {
        override fun onRewardArrived(json: String) { events += "shown " + JSONObject(json).getString("SlotId") }
        override fun onError(code: Int?, msg: String?) { events += "error" }
        override fun close() { events += "close" }
    }

    @Test
    fun interstitialShowsAndCloses() {
        InsertScreenAdSdk.getInstance(activity).loadAndShowAd(activity, "YOUR_INSERT_SCREEN_AD_ID", insertListener())
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        idle()
        assertEquals(listOf("init true", "shown qm_interstitial", "close"), events)
    }

    @Test
    fun interstitialOfAPlacementWithoutAdReportsError() {
        InsertScreenAdSdk.getInstance(activity).loadAndShowAd(activity, "no_such_placement", insertListener())
        idle()
        assertEquals(listOf("init true", "error"), events)
    }

    @Test
    fun bannerFillsTheContainerAndCloses() {
        val listener = object : BannerListener() {
            override fun close() { events += "close" }
        }
        BannerAdSdk(activity).loadAd(activity, "tobid_banner", container, 720, -1, listener)
        idle()
        assertTrue(text("Ad qm_banner") != null)
        BannerAdSdk(activity).loadAd(activity, "no_such_placement", container, 720, -1, listener)
        idle()
        assertEquals(0, container.childCount)
        assertEquals(listOf("init true", "close"), events)
    }

    @Test
    fun nativeAdIsRenderedIntoTheContainer() {
        val listener = object : NativeAdListener() {
            override fun onRewardArrived(json: String) { events += "shown " + JSONObject(json).getString("SlotId") }
            override fun onError(code: Int?, msg: String?) { events += "error" }
            override fun close() { events += "close" }
        }
        NativeAdSdk.getInstance(activity).loadAd(activity, "YOUR_NATIVE_AD_ID", container, 0, -1, listener)
        idle()
        assertEquals("Ad qm_native", container.findViewById<TextView>(R.ViewIds.text_title)!!.text.toString())
        assertEquals(listOf("init true", "shown qm_native"), events)
        container.findViewById<View>(R.ViewIds.iv_dislike)!!.performClick()
        idle()
        assertEquals(0, container.childCount)

        NativeAdSdk.getInstance(activity).loadAd(activity, "no_such_placement", container, 0, -1, listener)
        idle()
        assertEquals("error", events.last())
    }
}
