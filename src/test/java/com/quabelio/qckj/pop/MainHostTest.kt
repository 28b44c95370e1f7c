/*
 * Base class whose tests each start BackendServer, build MainActivity through setup and then give
 * main.mAgentWeb to AdManager, stopping the server afterwards. Subclasses use main, lastJs and the
 * top-level popup helper.
 */
package com.quabelio.qckj.pop

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.common.utils.AdManager
import com.quabelio.qckj.MainActivity
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import example.backend.BackendServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Hosts the area's screens as the app does: in MainActivity, with the backend stand-in serving its requests. */
abstract class MainHostTest : AdFacadeTest() {
    /**
     * Set in startMain before every test; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var main: MainActivity
    private lateinit var backend: BackendServer

    @Before
    fun startMain() {
        // The server is started before the activity is built, so it is already listening when
        // setup runs.
        backend = BackendServer.start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the page answers the app's first call ("minimum"), which hands the bridge to AdManager
        AdManager.getInstance().init(main.mAgentWeb)
    }

    @After
    fun stopBackend() = backend.stop()

    /** The last call that the app made into the page. */
    fun lastJs(): String? = shadowOf(webView(main.window.decorView)!!).lastEvaluatedJavascript

    /**
     * Depth-first search of the view tree for the first WebView; lastJs fails on !! when there is
     * none.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
}

/** The shown popup of type [T] over the activity. */
inline fun <reified T : View> popup(activity: android.app.Activity): T? =
    (activity.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance<T>().firstOrNull() }
