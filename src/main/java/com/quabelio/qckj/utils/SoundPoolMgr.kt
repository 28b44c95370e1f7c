/*
 * Keeps one process-wide sound pool of at most two streams, built lazily on the application
 * context so no activity is held.
 */
package com.quabelio.qckj.utils

import android.content.Context
import android.media.SoundPool
import com.quabelio.qckj.R

/** The app's short sounds; after [release] the next [getInstance] loads them again. */
class SoundPoolMgr private constructor(context: Context) {
    private val pool = SoundPool.Builder().setMaxStreams(2).build()
    /**
     * load returns a sound id at once while decoding continues in the background.
     */
    private val acceptGold = pool.load(context, R.raw.accept_gold, 1)

    /** The coin sound of a received reward. */
    fun playAcceptGold() {
        // Full volume on both channels, priority 1, no loop, normal rate.
        pool.play(acceptGold, 1f, 1f, 1, 0, 1f)
    }

    fun release() {
        pool.release()
        // Clears the shared slot only if it still points here, so releasing an older instance
        // leaves a newer one in place.
        if (instance === this) instance = null
    }

    companion object {
        private var instance: SoundPoolMgr? = null

        @JvmStatic
        fun getInstance(context: Context): SoundPoolMgr =
            instance ?: SoundPoolMgr(context.applicationContext).also { instance = it }
    }
}
