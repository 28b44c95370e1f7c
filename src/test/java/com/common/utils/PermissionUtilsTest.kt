/*
 * Checks PermissionUtils.requestExternal: an already granted image permission answers at once, and
 * a missing one is asked through a fragment tagged "permissions" whose result goes to the matching
 * callback, after which the fragment removes itself.
 */
package com.common.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionUtilsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val answers = mutableListOf<String>()

    private fun ask() = PermissionUtils.requestExternal(activity, { answers += "granted" }, { answers += "denied" })

    /**
     * Delivers the result by hand through the fragment, using the request code and permissions
     * Robolectric recorded, and checks that only READ_MEDIA_IMAGES was asked and that the fragment
     * is gone after the looper runs.
     */
    private fun answer(result: Int) {
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        val fragment = activity.supportFragmentManager.findFragmentByTag("permissions") as PermissionUtils.RequestFragment
        @Suppress("DEPRECATION")
        fragment.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("permissions"))
    }

    @Test
    fun grantedPermissionAnswersAtOnce() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        ask()
        assertEquals(listOf("granted"), answers)
    }

    @Test
    fun missingPermissionIsAskedAndTheAnswerGoesToItsCallback() {
        ask()
        // Nothing is answered while the request is open.
        assertEquals(emptyList<String>(), answers)
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("denied"), answers)
        // A second ask after a denial asks again and gets its own answer.
        ask()
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("denied", "granted"), answers)
    }
}
