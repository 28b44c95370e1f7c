/*
 * Test helpers for code that finishes on other threads and posts its answer to the main looper,
 * plus a way to start the router that the app's manifest would normally start.
 */
package com.common

import android.os.Looper
import com.therouter.InnerTheRouterContentProvider
import com.therouter.router.initedRouteMap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (answers posted from OkHttp's threads), for up to 10 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // Returns quietly on timeout, so the caller's own assertions must catch a result that never
    // came.
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Creates TheRouter's init provider, as Android does from the merged manifest (Robolectric does not). */
fun startRouter() {
    Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java, "com.quabelio.qckj.therouter.TheRouteContentProvider")
    // Waits until initedRouteMap is true, so tests route only after initialisation.
    awaitMain { initedRouteMap }
}
