package com.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.common.App

/** Run-time permissions: asked through a headless fragment, answered with the two callbacks. */
object PermissionUtils {
    fun requestPermission(activity: Activity, permissions: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit = {}) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return onGranted()
        if (activity !is FragmentActivity) return onDenied()
        activity.supportFragmentManager.beginTransaction()
            .add(RequestFragment(missing.toTypedArray(), onGranted, onDenied), "permissions").commitNowAllowingStateLoss()
    }

    /** Access to the pictures (the media permission from Android 13 on). */
    fun requestExternal(activity: FragmentActivity, onGranted: () -> Unit, onDenied: () -> Unit) = requestPermission(
        activity,
        if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
        onGranted, onDenied
    )

    /** Whether location (GPS) is switched on. */
    fun getGpsStatus(): Boolean =
        (App.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    class RequestFragment(
        private val permissions: Array<String> = emptyArray(),
        private val onGranted: () -> Unit = {},
        private val onDenied: () -> Unit = {},
    ) : Fragment() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(permissions, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) onGranted() else onDenied()
        }
    }
}
