/*
 * Robolectric checks of the application object. One test covers what start-up leaves behind: the
 * shared context, the network config type, and a stored value. The other covers the "reLogin"
 * router action, which must clear the token and start the package's launcher activity.
 */
package com.quabelio.qckj

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.common.App
import com.common.awaitMain
import com.common.startRouter
import com.common.utils.SPUtils
import com.fuyu.service.config.NetWorkManager
import com.quabelio.qckj.api.NetworkConfig
import com.blankj.utilcode.util.SPUtils as BlankjSP
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun startUpSetsUpContextNetworkAndLabelPiece() {
        assertTrue(app is MyApplication)
        assertSame(app, App.context)
        assertTrue(NetWorkManager.config is NetworkConfig)
        // Start-up must already have stored exactly this literal under getAppFdf in utilcode's
        // SPUtils.
        assertEquals("26b1ef82c", BlankjSP.getInstance().getString("getAppFdf"))
    }

    @Test
    fun reLoginActionDropsTokenAndRestartsAtLauncher() {
        // The router is started first so the "reLogin" action can be resolved.
        startRouter()
        SPUtils.putString("token", "expired")
        TheRouter.build("reLogin").action(app)
        // The action finishes asynchronously, so the token is polled until empty before the
        // relaunch is checked.
        awaitMain { SPUtils.getString("token").isEmpty() }
        assertEquals("", SPUtils.getString("token"))
        // The expected target is whatever the package declares as its launcher, not a fixed class.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
    }
}
