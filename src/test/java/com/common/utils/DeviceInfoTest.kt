/*
 * Checks device-info helpers under Robolectric's default environment: storage figures formatted in
 * gigabytes, no accessibility service enabled, and the app version read from the package manager.
 */
package com.common.utils

import androidx.test.core.app.ApplicationProvider
import com.common.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    @Test
    fun storageAnswersSizesInGbAndPictureCount() {
        val info = StorageQueryUtil.queryStorage()
        // Total storage has exactly two decimals, such as 12.34GB.
        assertTrue(info.storage.matches(Regex("\\d+\\.\\d\\dGB")))
        assertTrue(info.unuse_storage.endsWith("GB"))
        // No pictures exist in the test environment's media store, so the count is 0.
        assertEquals(0, info.images_counts)
    }

    @Test
    fun accessibilityIsOffWithNoServiceAndVersionIsTheBuilds() {
        assertFalse(AccessibilityUtils.isAccessibilitySettingsOn(ApplicationProvider.getApplicationContext()))
        assertFalse(SysUtils.isAccessibilityEnabled())
        val pm = App.context.packageManager
        // The expected value comes from the package manager, so the test follows whatever
        // versionName the build sets.
        assertEquals(pm.getPackageInfo(App.context.packageName, 0).versionName, SysUtils.getAppVersion())
    }
}
