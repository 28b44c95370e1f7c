/*
 * Base class for the ad-network tests. Before each test it resets the facade singletons, builds a
 * fresh activity whose content is a FrameLayout container, and waits for the ad SDK to start. Each
 * format helper loads one placement through the app's own facade and polls the main looper with
 * waitFor until an ad view or a final event appears. It then clicks the ad and its close mark and
 * returns, in order, what the listener heard. Subclasses change how the networks behave only
 * through the system properties they pass to set, and those properties are cleared after every
 * test.
 */
package com.quabelio.qckj.tobid.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.quabelio.qckj.ad.BannerAdSdk
import com.quabelio.qckj.ad.InsertScreenAdSdk
import com.quabelio.qckj.ad.NativeAdSdk
import com.quabelio.qckj.ad.RewardAdSdk
import com.quabelio.qckj.ad.ThirdAdSdk
import com.quabelio.qckj.ad.listener.BannerListener
import com.quabelio.qckj.ad.listener.InsertScreenListener
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.ad.listener.RewardVideoListener
import com.quabelio.qckj.ad.listener.SplashListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs a custom network's formats from the app's ad facades through the ToBid stand-in, as the app's screens do:
 * ToBid starts as SplashActivity starts it, each job loads a placement of tobid_strategy.json, and the test plays
 * the user: it clicks the shown ad and then its close mark. Each job returns what reached the app's listener.
 */
abstract class AdFacadeTest {
    /**
     * Built anew before each test; its content view is the default search root of shownAd and
     * clickAndClose.
     */
    lateinit var activity: AppCompatActivity
    /**
     * Parent of splash, banner and native ads; the reward and interstitial helpers search the
     * whole content view instead.
     */
    lateinit var container: FrameLayout
    /**
     * Keys given to set, kept so clearSettings can remove them; system properties are process-wide
     * and would otherwise carry over into later tests in the same JVM.
     */
    private val settings = mutableListOf<String>()

    @Before
    fun startToBid() {
        // The facades are process singletons that keep their first loader: each test starts as a new process would.
        listOf(RewardAdSdk::class.java to "mRewardAdSdk", InsertScreenAdSdk::class.java to "mAdSdk",
            NativeAdSdk::class.java to "mNativeAdSdk").forEach { (c, f) -> c.getDeclaredField(f).apply { isAccessible = true }.set(null, null) }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
        // Stays null until the init callback runs, which is what waitFor polls for; a false answer
        // fails the next assertion.
        var started: Boolean? = null
        ThirdAdSdk.init(activity, "53002") { started = it }
        waitFor { started != null }
        assertEquals(true, started)
    }

    @After
    fun clearSettings() = settings.forEach { System.clearProperty(it) }

    /** A setting of the network stand-ins (see stubs/standin/AdStandIn.java). */
    fun set(key: String, value: String) {
        // The key is recorded before the property is set, so it is cleared even when the test
        // fails later.
        settings += key
        System.setProperty(key, value)
    }

    /** Forgets the networks that ToBid has started, as a new process would. */
    fun forgetStartedNetworks() = (com.velrilio.sdk.custom.WMAdapterHost::class.java.getDeclaredField("PROXIES")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Up to 400 rounds, each running all due main-looper work, then checking done, then sleeping 5
     * ms of real time: about 2 seconds of sleep in all before the test fails. The sleep lets any
     * work running off the main thread post its result before the next idle.
     */
    fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        fail("timed out")
    }

    /** The shown placeholder ad under root, found by its close mark. */
    fun shownAd(root: View = activity.findViewById(android.R.id.content)): View? =
        root.findViewWithTag<View>("close")?.parent as View?

    /** Clicks the shown ad, then its close mark. */
    fun clickAndClose(root: View = activity.findViewById(android.R.id.content)) {
        // The !! fails the test when no view tagged "close" is under root.
        val ad = shownAd(root)!!
        ad.performClick()
        ad.findViewWithTag<View>("close").performClick()
        // A condition that is already true makes waitFor idle the main looper once, which runs the
        // work the close click posted.
        waitFor { true }
    }

    fun splash(posId: String): List<String> {
        // "shown" is added by the test itself when an ad view appears; the other entries come from
        // the listener.
        val events = mutableListOf<String>()
        ThirdAdSdk.startSplash(activity, posId, container, object : SplashListener() {
            override fun onAdLoaded() { events += "loaded" }
            override fun close(closeType: Int?) { events += "close" }
        })
        // Ends either on a shown ad or on a close with no ad, which is how a placement without an
        // ad ends.
        waitFor { shownAd(container) != null || "close" in events }
        if ("close" !in events) {
            events += "shown"
            clickAndClose(container)
        }
        return events
    }

    /** The last reward that reached the app (its SlotId, Ecpm, ...). */
    var rewardInfo: JSONObject? = null

    /** Watches the reward video watchSeconds (the stand-ins' video length, standin.videoSeconds, by default) before the
     *  click and the close. */
    fun reward(posId: String, watchSeconds: Long = 5): List<String> {
        val events = mutableListOf<String>()
        // Each callback appends its own word; loadSuccess is recorded as "start" and every reward
        // overwrites rewardInfo.
        RewardAdSdk.getInstance(activity).loadAd(activity, posId, "user-1", "", object : RewardVideoListener() {
            override fun loadSuccess() { events += "start" }
            override fun onError(code: Int?, msg: String?) { events += "error" }
            override fun onClick(json: String?) { events += "click" }
            override fun onRewardArrived(json: String) { events += "reward"; rewardInfo = JSONObject(json) }
            override fun close() { events += "close" }
        })
        waitFor { shownAd() != null || "error" in events }
        // Moves the looper clock forward by watchSeconds before the close, so a shorter watch than
        // the video closes it early; with 4 the reward is expected not to arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(watchSeconds))
        // On error no ad is shown, so there is nothing to click.
        if ("error" !in events) clickAndClose()
        return events
    }

    fun interstitial(posId: String): List<String> {
        val events = mutableListOf<String>()
        InsertScreenAdSdk.getInstance(activity).loadAndShowAd(activity, posId, object : InsertScreenListener() {
            // For interstitials, onRewardArrived is the callback that marks the ad as shown.
            override fun onRewardArrived(json: String) { events += "shown" }
            override fun onError(code: Int?, msg: String?) { events += "error" }
            override fun close() { events += "close" }
        })
        waitFor { shownAd() != null || "error" in events }
        if ("error" !in events) clickAndClose()
        return events
    }

    fun banner(posId: String): List<String> {
        val events = mutableListOf<String>()
        BannerAdSdk(activity).loadAd(activity, posId, container, listener = object : BannerListener() {
            override fun close() { events += "close" }
        })
        // A banner with no ad ends with close rather than error, so close is the other way this
        // wait ends.
        waitFor { shownAd(container) != null || "close" in events }
        if ("close" !in events) {
            events += "shown"
            clickAndClose(container)
        }
        return events
    }

    /** Loads a native ad into the container; the test then plays its part on what shows. */
    fun native(posId: String, events: MutableList<String>) {
        // No click or close is made here; the caller dismisses the rendered ad in whichever way
        // that ad needs.
        NativeAdSdk.getInstance(activity).loadAd(activity, posId, container, listener = object : NativeAdListener() {
            override fun onRewardArrived(json: String) { events += "shown" }
            override fun onError(code: Int?, msg: String?) { events += "error" }
            override fun close() { events += "close" }
        })
        // Done once the container's first child, taken as a ViewGroup, holds a child of its own,
        // meaning the ad has drawn into its holder.
        waitFor { (container.childCount > 0 && (container.getChildAt(0) as ViewGroup).childCount > 0) || "error" in events }
    }
}
