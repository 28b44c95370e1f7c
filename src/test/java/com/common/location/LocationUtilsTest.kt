/*
 * Checks LocationUtils' request flow: with permission, a request answers from the last known GPS
 * fix and saves the coordinates in LocalCommonInfo; without it, it answers false and records an
 * error code; and a waiting request whose callback was removed by the activity's string key gets
 * no answer.
 */
package com.common.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.common.utils.LocalCommonInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationUtilsTest {
    /**
     * A new FragmentActivity per test; results collects each Boolean the callback receives.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = mutableListOf<Boolean>()

    @Test
    fun fixIsKeptForThePage() {
        // Permission is granted first; without it the request fails as in the second test.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.5
            longitude = 114.25
        })
        // With a last known fix present, the answer arrives within this call, so the assertions
        // follow without idling.
        LocationUtils.requestLocation(activity) { results += it }
        assertEquals(listOf(true), results)
        // Coordinates are stored as strings, so 114.25 reads back as "114.25".
        assertEquals("114.25", LocalCommonInfo.getLongitude())
        assertEquals("30.5", LocalCommonInfo.getLatitude())
        // Success leaves the error code at 0.
        assertEquals(0, LocalCommonInfo.getLocationErrorCode())
    }

    @Test
    fun noPermissionAnswersFalseWithItsCode() {
        LocationUtils.requestLocation(activity) { results += it }
        assertEquals(listOf(false), results)
        assertEquals(LocationUtils.ERROR_NO_PERMISSION, LocalCommonInfo.getLocationErrorCode())
    }

    @Test
    fun pendingRequestAnswersTheNextFixUnlessTheScreenLeft() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        LocationUtils.requestLocation(activity) { results += it }
        // Callbacks are keyed by activity.toString(), so removing that key drops the pending
        // answer and the fix below adds nothing.
        LocationUtils.removeCallback(activity.toString())
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.0; longitude = 2.0 })
        assertEquals(emptyList<Boolean>(), results)
        LocationUtils.requestLocation(activity) { results += it }
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.0; longitude = 2.0 })
        // Runs queued main-thread work so any posted answer arrives before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), results)
        // The stored longitude comes from the simulated fix.
        assertEquals("2.0", LocalCommonInfo.getLongitude())
    }
}
