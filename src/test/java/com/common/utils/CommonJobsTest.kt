/*
 * Covers three shared helpers: AdManager calling functions in the page's WebView, the mini-program
 * launcher that sends only when WeChat's package is installed, and UnPeekLiveData, which does not
 * replay an earlier value to a new observer.
 */
package com.common.utils

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import android.content.pm.PackageInfo
import com.common.App
import com.common.WXMiniProgramHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.just.agentweb.AgentWeb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonJobsTest {
    @Test
    fun adManagerCallsThePageFunctionOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        // Setting the FrameLayout as content makes the AgentWeb's WebView its first child, which
        // the assertions read.
        val web = AgentWeb.with(activity).setAgentWebParent(parent, FrameLayout.LayoutParams(-1, -1))
            .createAgentWeb().ready().go("https://app.example/qc/shop/")
        AdManager.getInstance().init(web)
        AdManager.getInstance().callJs("onRedEnvelopeClose")
        val view = parent.getChildAt(0) as WebView
        // With no arguments the script is the bare function name with empty parentheses.
        assertEquals("onRedEnvelopeClose()", shadowOf(view).lastEvaluatedJavascript)
        AdManager.getInstance().callJs("ShortPlayAd", 0)
        // An argument is quoted as a string, so 0 becomes '0'.
        assertEquals("ShortPlayAd('0')", shadowOf(view).lastEvaluatedJavascript)
    }

    @Test
    fun miniProgramGoesToWeChatWhenItIsInstalled() {
        // Only the change in the count of sent requests matters, not what was sent before.
        val before = WXAPIFactory.sent().size
        WXMiniProgramHelper.launchMiniProgram(App.context, "wx-app", "gh_1", "pages/index/index", 2)
        // Without the com.tencent.mm package installed, nothing is sent.
        assertEquals(before, WXAPIFactory.sent().size)
        shadowOf(App.context.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        WXMiniProgramHelper.launchMiniProgram(App.context, "wx-app", "gh_1", "pages/index/index", 2)
        val req = WXAPIFactory.sent().last() as WXLaunchMiniProgram.Req
        // The request carries the given user name, path and type 2 unchanged.
        assertEquals(listOf("gh_1", "pages/index/index", 2), listOf(req.userName, req.path, req.miniprogramType))
    }

    @Test
    fun lateObserverSeesOnlyNewValues() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val data = UnPeekLiveData<String>()
        data.setValue("old")
        val seen = mutableListOf<String>()
        data.observe(activity, Observer { seen += it })
        data.setValue("new")
        // Plain LiveData would also deliver "old" when observing starts; here only values set
        // afterwards arrive.
        assertEquals(listOf("new"), seen)
    }
}
