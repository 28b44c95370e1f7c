/*
 * Puts a 100-px view against the screen's edges and checks which way BouncingUtil sends it after
 * each bounce. step runs the animation only until the view first moves, so each check sees a
 * single update.
 */
package com.quabelio.qckj.widget

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.common.awaitMain
import com.common.utils.SysUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BouncingUtilTest {
    @Test
    fun bounceOffRightBottomAndTopKeepsGoingLeft() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scope = FrameLayout(activity).also { activity.setContentView(it) }
        val view = View(activity).also { scope.addView(it, 100, 100) }
        // An explicit layout gives the view its 100-px size at once, without waiting for a layout
        // pass.
        view.layout(0, 0, 100, 100)
        val bouncing = BouncingUtil(view, scope)
        fun step() {
            val x = view.x
            val y = view.y
            bouncing.startAnim()
            awaitMain { view.x != x || view.y != y }
            bouncing.stopAnim()
        }
        // The view's right side now touches the screen's right edge.
        view.x = SysUtils.getScreenWidth() - 100f
        view.y = 300f
        step()
        assertTrue("turns left at the right edge", view.x < SysUtils.getScreenWidth() - 100f)
        // Puts the view's bottom 50 dp above the screen's bottom, the lower edge this bounce is
        // expected from.
        view.y = SysUtils.getScreenHeight() - SysUtils.dp2Px(activity, 50f) - 100f
        step()
        view.y = 0f
        // x is taken before the top bounce to check that the left motion carries through both the
        // bottom and the top bounce.
        val x = view.x
        step()
        assertTrue("moves on to the left", view.x < x)
        assertTrue("turns down from the top", view.y > 0f)
    }
}
