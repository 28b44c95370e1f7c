/*
 * Defines the fixed song list as pairs: element 0 is an asset path under song/ and element 1 is
 * the answer text.
 */
package com.quabelio.qckj.guessmusic.data

object Const {
    /** The songs of the game: asset file name and the song's name, which is the answer. */
    val SONG_INFO = arrayOf(
        arrayOf("song/xiaoxingxing.wav", "小星星"),
        arrayOf("song/liangzhilaohu.wav", "两只老虎"),
        arrayOf("song/molihua.wav", "茉莉花"),
        arrayOf("song/songbie.wav", "送别")
    )
}
