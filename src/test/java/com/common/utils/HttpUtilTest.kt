/*
 * Runs HttpUtil against a local backend started before and stopped after each test. Each request's
 * listener sets result or error, and awaitMain idles the main looper until one is set, since
 * answers come back through it. The qckj.backend property points requests at an address where
 * nothing listens.
 */
package com.common.utils

import androidx.test.core.app.ApplicationProvider
import com.alibaba.fastjson.JSON
import com.common.awaitMain
import example.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpUtilTest {
    private lateinit var backend: BackendServer
    private var result: String? = null
    /**
     * Only one of the two is expected per request.
     */
    private var error: Exception? = null
    private val listener = object : HttpUtil.OkHttpCallBackListener {
        override fun success(data: String) {
            result = data
        }

        override fun failure(e: Exception) {
            error = e
        }
    }

    @Before
    fun start() {
        backend = BackendServer.start()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun getWithParametersReachesTheBackendAndAnswersOnMainThread() {
        HttpUtil.getInstance(ApplicationProvider.getApplicationContext())
            .doGetParameter("https://api.example/api/video/videocate", mapOf("parent_id" to "1"), listener)
        awaitMain { result != null || error != null }
        assertNull(error)
        val data = JSON.parseObject(result).getJSONArray("data")
        assertEquals(1, data.size)
        assertEquals("逆袭", data.getJSONObject(0).getString("name"))
    }

    @Test
    fun unreachableServerGoesToFailure() {
        // Nothing listens on port 1 of the loopback address, so the connection fails.
        System.setProperty("qckj.backend", "http://127.0.0.1:1")
        HttpUtil.getInstance(ApplicationProvider.getApplicationContext())
            .doGet("https://app.example/api/config/openOut", listener)
        awaitMain { result != null || error != null }
        assertNull(result)
        assertNotNull(error)
    }

    @Test
    fun postAnsweredWithAnErrorGoesToFailureAndNoListenerIsNeeded() {
        val http = HttpUtil.getInstance(ApplicationProvider.getApplicationContext())
        // A non-success status must reach failure rather than success.
        SPUtils.putString("token", "expired") // the backend answers HTTP 401
        http.doPost("https://app.example/api/config/openOut", mapOf(), listener)
        awaitMain { result != null || error != null }
        assertNull(result)
        assertNotNull(error)

        System.setProperty("qckj.backend", "http://127.0.0.1:1")
        error = null
        // A null listener must not throw when its request fails.
        http.doPost("https://app.example/api/config/openOut", mapOf(), null)
        http.doPost("https://app.example/api/config/openOut", mapOf(), listener)
        val end = System.currentTimeMillis() + 500
        // Waits at least 500 ms as well as for the second error, giving the null-listener request
        // time to fail too.
        awaitMain { error != null && System.currentTimeMillis() > end }
        assertNotNull(error)
    }
}
