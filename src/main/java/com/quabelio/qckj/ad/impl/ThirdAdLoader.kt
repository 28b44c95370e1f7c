/*
 * Gives every ad loader one hook: onDestroy, which is empty here, fires on ON_DESTROY once the
 * loader is added as a lifecycle observer.
 */
package com.quabelio.qckj.ad.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Common base of the ad loaders loaded by name: each observes the lifecycle of the activity that
 * built it, and onDestroy runs when that activity is destroyed.
 */
abstract class ThirdAdLoader : LifecycleObserver {

    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
    }
}
