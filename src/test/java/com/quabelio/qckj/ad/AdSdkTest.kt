/*
 * Drives the app's ad facades under Robolectric. The host is a plain AppCompatActivity whose
 * content is one FrameLayout container. Every listener callback is recorded as a string in events,
 * so each test compares the whole sequence. setUp clears the facade singletons, builds the
 * activity, and initialises ThirdAdSdk, whose callback adds "init true"; that is why most expected
 * lists start with it. Shown ads are found by the view tagged "close", searched from the window's
 * decor view, so the lookup works whether the ad sits in the container or elsewhere. Setting the
 * qiming.noad property makes a load return no ad, and tearDown clears it.
 */
package com.quabelio.qckj.ad

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quabelio.qckj.ad.listener.BannerListener
import com.quabelio.qckj.ad.listener.InsertScreenListener
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.ad.listener.RewardVideoListener
import com.quabelio.qckj.ad.listener.SplashListener
import com.quabelio.qckj.gromore.R
import com.quabelio.qckj.utils.InsertScreenAdUtils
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
import java.time.Duration

/** The ad facades as the app calls them, through the ToBid host and the Qiming adapters named in the strategy. */
@RunWith(RobolectricTestRunner::class)
class AdSdkTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var container: FrameLayout
    private val events = mutableListOf<String>()

    /** The facades are process-wide singletons bound to their first activity: each test starts without them. */
    private fun dropSingletons() = listOf(
        RewardAdSdk::class.java to "mRewardAdSdk", InsertScreenAdSdk::class.java to "mAdSdk", NativeAdSdk::class.java to "mNativeAdSdk"
    ).forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }

    @Before
    fun setUp() {
        dropSingletons()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
        ThirdAdSdk.init(activity, "53002") { events += "init $it" }
        // Runs the init callback on the main looper before any test reads events.
        idle()
    }

    @After
    fun tearDown() {
        System.clearProperty("qiming.noad")
        dropSingletons()
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The stand-in ad's close mark, wherever the ad shows. */
    private fun closeMark(): View = activity.window.decorView.findViewWithTag("close")

    @Test
    fun initStartsToBidAndAsksForPermissions() {
        // Exactly one entry, so init reports to its callback once.
        assertEquals(listOf("init true"), events)
        assertTrue(ThirdAdSdk.isInitSuccess())
        ThirdAdSdk.requestPermission(activity)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        // A second init with an empty app id reports false and clears isInitSuccess, so the state
        // follows the latest call.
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
        closeMark().performClick()
        idle()
        assertEquals("close", events.last())
    }

    @Test
    fun splashOfAPlacementWithoutAdCloses() {
        ThirdAdSdk.startSplash(activity, "no_such_placement", container, splashListener())
        idle()
        // A placement with no ad goes straight to close, with no loaded event in between.
        assertEquals(listOf("init true", "close"), events)
    }

    private fun rewardListener() = object : RewardVideoListener() {
        override fun loadSuccess() { events += "play" }
        override fun onRewardArrived(json: String) { events += "reward " + JSONObject(json).getString("SdkName") }
        override fun onClick(json: String?) { events += "click " + JSONObject(json!!).getString("SlotId") }
        override fun onError(code: Int?, msg: String?) { events += "error" }
        override fun close() { events += "close" }
    }

    @Test
    fun preloadedRewardVideoPlaysRewardsAndCloses() {
        // preLoad records nothing by itself; the later loadAd then plays, with no separate load
        // event.
        RewardAdSdk.getInstance(activity).preLoad(activity, "YOUR_REWARD_AD_ID", "u1", "")
        idle()
        RewardAdSdk.getInstance(activity).loadAd(activity, "YOUR_REWARD_AD_ID", "u1", "", rewardListener())
        idle(6)
        (closeMark().parent as View).performClick()
        closeMark().performClick()
        idle()
        // The order is fixed: play, then reward, then click, then close.
        assertEquals(listOf("init true", "play", "reward Qiming", "click qm_reward", "close"), events)
    }

    @Test
    fun rewardVideoWithoutFillReportsError() {
        System.setProperty("qiming.noad", "true")
        RewardAdSdk.getInstance(activity).loadAd(activity, "YOUR_REWARD_AD_ID", "u1", "", rewardListener())
        idle()
        assertEquals(listOf("init true", "error"), events)
    }

    @Test
    fun rewardVideoForAUserWithoutIdReportsError() {
        // An empty user id is reported through onError and no video plays.
        RewardAdSdk.getInstance(activity).loadAd(activity, "YOUR_REWARD_AD_ID", "", "", rewardListener())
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
        // InsertScreenAdUtils chooses the placement itself; the shown event carries slot
        // qm_interstitial.
        InsertScreenAdUtils.showAd(activity, insertListener())
        idle()
        closeMark().performClick()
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
        closeMark().performClick()
        idle()
        assertEquals(0, container.childCount)
        // A placement without an ad adds nothing to the container but still calls close, which is
        // why close appears twice below.
        BannerAdSdk(activity).loadAd(activity, "no_such_placement", container, 720, -1, listener)
        idle()
        assertEquals(0, container.childCount)
        assertEquals(listOf("init true", "close", "close"), events)
    }

    @Test
    fun nativeAdIsRenderedIntoTheContainer() {
        val listener = object : NativeAdListener() {
            override fun onRewardArrived(json: String) { events += "shown " + JSONObject(json).getString("SlotId") }
            override fun onError(code: Int?, msg: String?) { events += "error" }
            override fun close() { events += "close" }
        }
        NativeAdSdk.getInstance(activity).loadAd(activity, "YOUR_NATIVE_AD_ID", container, 360, 480, listener)
        idle()
        assertEquals("Ad qm_native", container.findViewById<TextView>(R.ViewIds.text_title)!!.text.toString())
        // The native view gets exactly the requested 360×480 size as its layout params.
        assertEquals(listOf(360, 480), container.getChildAt(0).layoutParams.let { listOf(it.width, it.height) })
        assertEquals(listOf("init true", "shown qm_native"), events)
        container.findViewById<View>(R.ViewIds.iv_dislike)!!.performClick()
        idle()
        assertEquals(0, container.childCount)
        assertEquals("close", events.last())

        // With a missing placement, the listener gets onError, not close.
        NativeAdSdk.getInstance(activity).loadAd(activity, "no_such_placement", container, 0, -1, listener)
        idle()
        assertEquals("error", events.last())
    }
}
