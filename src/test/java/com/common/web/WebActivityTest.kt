/*
 * Robolectric checks of WebActivity. One test follows the route that RouterUtil.skipProtocol
 * starts into a live activity, reads the URL its WebView loaded, then taps close. The other sends
 * a back key to a page that has no history. Both tests end by asserting that the activity is
 * finishing.
 */
package com.common.web

import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.common.R
import com.common.ext.RouterUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private fun open(url: String) = Robolectric.buildActivity(
        WebActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java).putExtra("url", url)
    ).setup().get()

    @Test
    fun protocolLinkOpensThePageAndCloseFinishes() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The argument 2 is expected to reach the page as type=2 in the protocol URL checked
        // below.
        RouterUtil.skipProtocol(app, 2)
        val started = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(WebActivity::class.java, started).setup().get()
        // The WebView is taken as the first child of rl_web, so the test depends on the layout
        // putting it there.
        val web = activity.findViewById<android.view.ViewGroup>(R.id.rl_web)!!.getChildAt(0) as WebView
        assertEquals("https://app.example/qc/shop/#/protocol?type=2", shadowOf(web).lastLoadedUrl)
        activity.findViewById<android.view.View>(R.id.iv_close)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backKeyWithNoHistoryFinishes() {
        val activity = open("https://app.example/a")
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }
}
