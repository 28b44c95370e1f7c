/*
 * Robolectric checks of ServiceRepository.goRedPack against a BackendServer that is started before
 * each test and stopped after it. The tests pin down which request headers yield messages and how
 * a token stored in SPUtils is treated. They also check that a 401 answer fails the suspend call
 * with an IOException, clears the token and relaunches the app's launch activity. runBlocking lets
 * each test call the suspend function directly.
 */
package com.fuyu.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.common.awaitMain
import com.common.startRouter
import com.common.utils.SPUtils
import com.quabelio.qckj.api.ServiceRepository
import example.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    private lateinit var backend: BackendServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        backend = BackendServer.start()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun redPackComesFromTheFixedHostAsTypedMessages() = runBlocking {
        val list = ServiceRepository.goRedPack("https://api.example/api/redpack", mapOf("company-code" to "25", "app-id" to "2"))
        // For company-code 25 and app-id 2 the expected message types are 3, 1, 2, 1 in that
        // order; company 99 with app 9 gets an empty list, not an error.
        assertEquals(listOf(3, 1, 2, 1), list.map { it.type })
        assertEquals("恭喜发财，大吉大利", list[1].msg)
        assertEquals(0, ServiceRepository.goRedPack("https://api.example/api/redpack", mapOf("company-code" to "99", "app-id" to "9")).size)
    }

    @Test
    fun rejectedSessionFailsTheCallAndStartsReLogin() = runBlocking {
        startRouter()
        SPUtils.putString("token", "unknown-token")
        try {
            ServiceRepository.goRedPack("https://api.example/api/redpack", emptyMap())
            fail("a 401 answer must fail the call")
        } catch (e: IOException) {
            assertTrue(e.message!!.contains("401"))
        }
        // The token is not assumed to be cleared by the time the exception arrives, so awaitMain
        // polls until it reads empty before the relaunch is checked.
        awaitMain { SPUtils.getString("token").isEmpty() }
        assertEquals("", SPUtils.getString("token"))
        assertEquals(
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component,
            shadowOf(app).nextStartedActivity.component
        )
    }

    @Test
    fun knownSessionPasses() = runBlocking {
        SPUtils.putString("token", "demo-token")
        assertEquals(4, ServiceRepository.goRedPack("https://api.example/api/redpack", emptyMap()).size)
        assertEquals("demo-token", SPUtils.getString("token"))
    }
}
