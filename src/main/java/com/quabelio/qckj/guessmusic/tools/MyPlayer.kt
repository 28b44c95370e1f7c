/*
 * Plays game audio from the assets through MediaPlayer. Tone players are created on first use and
 * kept, so repeat taps reuse them. At most one song player exists: playSong always stops and
 * releases the previous one first. Load and playback errors are logged and swallowed.
 */
package com.quabelio.qckj.guessmusic.tools

import android.content.Context
import android.media.MediaPlayer
import android.util.Log

/**
 * Plays the game's sounds from the app's assets: the two key tones (0 = tap, 1 = cancel) and the
 * current song.
 */
object MyPlayer {
    private val TONE_NAMES = arrayOf("enter.wav", "cancel.wav")
    /**
     * One slot per tone name, filled on first play and never released here.
     */
    private val tonePlayers = arrayOfNulls<MediaPlayer>(TONE_NAMES.size)
    private var songPlayer: MediaPlayer? = null

    fun playTone(context: Context, index: Int) {
        try {
            // An index other than 0 or 1 throws inside the try and is only logged.
            val player = tonePlayers[index] ?: load(context, TONE_NAMES[index]).also { tonePlayers[index] = it }
            // Rewinding lets a tone that already finished play again from its start.
            player.seekTo(0)
            player.start()
        } catch (e: Exception) {
            Log.e("MyPlayer", "playTone $index: $e")
        }
    }

    fun playSong(context: Context, fileName: String) {
        // The old song is released before loading, so if loading fails no song player is left.
        stopSong(context)
        try {
            songPlayer = load(context, fileName).also { it.start() }
        } catch (e: Exception) {
            Log.e("MyPlayer", "playSong $fileName: $e")
        }
    }

    fun stopSong(context: Context) {
        // release frees the player; clearing the field afterwards turns a second stopSong into a
        // no-op.
        songPlayer?.run {
            if (isPlaying) stop()
            release()
        }
        songPlayer = null
    }

    private fun load(context: Context, asset: String): MediaPlayer {
        val player = MediaPlayer()
        // openFd gives the asset's offset and length inside the APK; use closes the descriptor
        // once the data source is set.
        context.assets.openFd(asset).use { player.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        // Prepares synchronously on the calling thread, so start can follow immediately.
        player.prepare()
        return player
    }
}
