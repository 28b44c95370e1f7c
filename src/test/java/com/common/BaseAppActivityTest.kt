/*
 * Checks behaviour shared by the app's screens through a CommonWebActivity opened on a web URL:
 * the loading overlay, battery tracking while the screen lives, and which screens register on
 * EventBus. Broadcasts are delivered on the main looper, so each is followed by idle before the
 * stored value is read.
 */
package com.common

import android.content.Intent
import android.os.BatteryManager
import android.view.ViewGroup
import android.widget.TextView
import com.common.pop.LoadingDialog
import com.common.utils.Const
import com.common.utils.SPUtils
import com.quabelio.qckj.CommonWebActivity
import com.quabelio.qckj.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseAppActivityTest {
    /**
     * Runs the screen through setup, that is create, start and resume, and returns the controller
     * so a test can drive it to destroy later.
     */
    private fun openWebPage() = Robolectric.buildActivity(
        CommonWebActivity::class.java,
        Intent(App.context, CommonWebActivity::class.java).putExtra("weburl", "https://app.example/qc/shop/#/rule")
    ).setup()

    /**
     * Level is sent against a scale of 100, so it reads as a percent.
     */
    private fun battery(level: Int) = App.context.sendBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
    )

    /**
     * Looks for overlays attached straight to the window's decor view, not inside the content
     * view.
     */
    private fun loadingDialogs(activity: android.app.Activity): List<LoadingDialog> {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<LoadingDialog>()
    }

    @Test
    fun loadingViewShowsOnceWithItsTextAndCompletes() {
        val activity = openWebPage().get()
        activity.showLoadingView("加载中")
        // A second show must reuse the one overlay and replace its text with the newer message.
        activity.showLoadingView("仍在加载")
        val shown = loadingDialogs(activity)
        assertEquals(1, shown.size)
        assertEquals("仍在加载", shown[0].findViewById<TextView>(R.id.tv).text.toString())
        activity.showLoadingComplete()
        // Completion removes the overlay from the decor view.
        assertEquals(0, loadingDialogs(activity).size)
    }

    @Test
    fun batteryIsFollowedWhileTheScreenLives() {
        val controller = openWebPage()
        battery(40)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The stored level is read under KEY_BATTERY; 0 is only the default if nothing was saved.
        assertEquals(40, SPUtils.getIntDefault(Const.KEY_BATTERY, 0))
        controller.pause().stop().destroy()
        battery(90)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A 90 broadcast after destroy must leave 40, proving the receiver ends with the screen.
        assertEquals(40, SPUtils.getIntDefault(Const.KEY_BATTERY, 0))
    }

    @Test
    fun onlyAScreenThatAsksJoinsTheEventBus() {
        val web = openWebPage()
        // The web screen never registers; MainActivity is registered by the end of setup and
        // unregistered by destroy.
        assertFalse(EventBus.getDefault().isRegistered(web.get()))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(EventBus.getDefault().isRegistered(main.get()))
        main.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(main.get()))
    }
}
