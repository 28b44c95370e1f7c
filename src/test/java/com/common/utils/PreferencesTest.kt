/*
 * Checks the preference helpers' defaults, that the shared store keeps a saved string when later
 * saves pass null or a Long, and that UserControl counts a user as logged in only while it has a
 * token.
 */
package com.common.utils

import com.quabelio.qckj.bean.LoginSuccessBean
import com.quabelio.qckj.gaobiao.user.UserControl
import com.quabelio.qckj.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    @Test
    fun missingValuesReadAsDefaults() {
        // An unset string reads as empty, an unset int as the given default.
        assertEquals("", SPUtils.getString("never-set"))
        assertEquals(7, SPUtils.getIntDefault("never-set", 7))
    }

    @Test
    fun sharedStoreKeepsItsValueWhenTheServerSendsNone() {
        val store = SharedPreferencesUtil.getInstance()
        store.save("default_lingqu_min", "3000")
        store.save("default_lingqu_min", null)
        store.save("default_lingqu_min", 12L)
        // Neither the null nor the Long save replaced the string.
        assertEquals("3000", store.getString("default_lingqu_min", ""))
    }

    @Test
    fun userIsLoggedInOnlyWithAToken() {
        val control = UserControl.instance
        control.clearUser()
        assertFalse(control.isLogin())
        // JSON with a nested token object logs the user in and exposes its id.
        control.setUser("""{"id":"7","token":{"token":"t1"}}""")
        assertTrue(control.isLogin())
        assertEquals("7", control.getUserId())
        // A bean with no token counts as logged out.
        control.setUser(LoginSuccessBean())
        assertFalse(control.isLogin())
    }
}
