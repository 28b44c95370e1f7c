/*
 * Passes only onDJXVideoPlay on to the wrapped listener; every other callback keeps the base
 * class's handling.
 */
package com.quabelio.qckj.djx.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/** Hands the player's events on to the given listener. */
class DefaultDramaListener(private val delegate: IDJXDramaListener) : IDJXDramaListener() {
    override fun onDJXVideoPlay(map: Map<String, Any>?) = delegate.onDJXVideoPlay(map)
}
