/*
 * Runs one round of a song-guessing game: a record-player animation plays the current song while
 * the player picks characters from a 24-cell grid to fill blank answer slots. The three animations
 * chain through their end listeners: the bar swings in, the disc spins while the song plays, then
 * the bar swings out. mIsRunning stays true from the play press until that swing-out ends or
 * onPause stops playback. Answer slots (mSelWords) and grid choices (mAllWords) are linked by each
 * slot's mIndex, so clearing a slot can show its grid button again. A right answer loads the next
 * song from Const.SONG_INFO, and a wrong one empties every slot.
 */
package com.quabelio.qckj.guessmusic.widget

import android.app.ActionBar
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.common.ext.click
import com.quabelio.qckj.R
import com.quabelio.qckj.guessmusic.data.Const
import com.quabelio.qckj.guessmusic.model.GetSong
import com.quabelio.qckj.guessmusic.model.WordButton
import com.quabelio.qckj.guessmusic.myui.MyGridView
import com.quabelio.qckj.guessmusic.tools.MyPlayer
import com.quabelio.qckj.guessmusic.tools.Tools
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Random

class PlayMusicView : BaseAnswerViewGroup {

    /**
     * Set inside initSelectWord. generateAllWord, checkAnswer and the bar-in listener all read it,
     * so it must be set before any of them runs.
     */
    private lateinit var mCurrentSong: GetSong
    /**
     * Position in Const.SONG_INFO; initCurrentData advances it before each song is built.
     */
    private var mCurrentIndex = 0
    /**
     * Grid size: the song's characters plus random fillers always total 24, so a song name longer
     * than 24 characters would overrun the array in generateAllWord.
     */
    val COUNTS_WORDS = 24
    val ANSWER_RIGHT = 1
    val ANSWER_WRONG = 2
    val ANSWER_LACK = 3
    private lateinit var mMyGridView: MyGridView
    /**
     * Grid choices, looked up by a slot's mIndex when that slot is cleared.
     */
    private var mAllWords: List<WordButton>? = null
    /**
     * Answer slots, one per character of the current song name, filled left to right.
     */
    private var mSelWords: List<WordButton>? = null
    private lateinit var mViewWordsContainer: ViewGroup
    private lateinit var mViewDiscBar: ImageView
    private lateinit var mBtnGameStart: View
    /**
     * handlePlayButton ignores presses while this is true.
     */
    private var mIsRunning = false
    private lateinit var mViewDisc: ImageView
    private val mDiscBarOutAnim: Animation
    private val mDiscBarOutLin: LinearInterpolator
    private val mDiscAnim: Animation
    private val mDiscLin: LinearInterpolator
    private val mDiscBarInAnim: Animation
    private val mDiscBarInLin: LinearInterpolator

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.gb_view_play_music, this)
        mMyGridView = findViewById(R.id.gridview)
        // Grid taps go straight to answer handling.
        mMyGridView.callback = { clickWord -> onWordButtonClickListener(clickWord) }

        mViewWordsContainer = findViewById(R.id.layout_word_sel)
        mViewDiscBar = findViewById(R.id.view_disc_bar)
        mBtnGameStart = findViewById(R.id.btn_game_start)
        mViewDisc = findViewById(R.id.view_disc)

        mDiscBarOutAnim = AnimationUtils.loadAnimation(context, R.anim.disc_bar_out_rotate)
        mDiscBarOutLin = LinearInterpolator()
        mDiscBarOutAnim.interpolator = mDiscBarOutLin

        mDiscBarOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // Last step of the chain: the start button comes back and a new play press is
            // accepted.
            override fun onAnimationEnd(animation: Animation?) {
                mBtnGameStart.visibility = View.VISIBLE
                mIsRunning = false
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })

        mDiscAnim = AnimationUtils.loadAnimation(context, R.anim.disc_rotate)
        mDiscLin = LinearInterpolator()
        mDiscAnim.interpolator = mDiscLin
        mDiscAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // Spinning is done, so the bar swings back out.
            override fun onAnimationEnd(animation: Animation?) {
                mViewDiscBar.startAnimation(mDiscBarOutAnim)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })

        mDiscBarInAnim = AnimationUtils.loadAnimation(context, R.anim.disc_bar_in_rotate)
        mDiscBarInLin = LinearInterpolator()
        mDiscBarInAnim.interpolator = mDiscBarInLin
        mDiscBarInAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Keeps the disc and song from starting when playback was called off, for example
                // by onPause, while the bar was still swinging in.
                if (!mIsRunning) return

                mViewDisc.startAnimation(mDiscAnim)
                MyPlayer.playSong(context, mCurrentSong.getSongFileName())
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })

        mBtnGameStart.click {
            handlePlayButton()

        }

        // Loads the first song and starts the play sequence at once, without waiting for a button
        // press.
        initData()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onPause() {
        super.onPause()
        // There is nothing to stop unless the play sequence is under way.
        if (mIsRunning) {
            MyPlayer.stopSong(context)
            mDiscAnim.cancel()
            mBtnGameStart.visibility = View.VISIBLE
            mIsRunning = false
            mDiscBarInAnim.cancel()
        }
    }

    private fun initData() {
        initCurrentData()
        handlePlayButton()
    }

    /**
     * Starts the chain at the bar-in animation; the song itself starts only when that animation
     * ends.
     */
    private fun handlePlayButton() {
        if (!mIsRunning) {
            mViewDiscBar.startAnimation(mDiscBarInAnim)
            mBtnGameStart.visibility = View.INVISIBLE
            mIsRunning = true
        }
    }

    /**
     * Builds one blank slot per character of the song name. It also sets mCurrentSong, which the
     * grid built afterwards depends on.
     */
    private fun initSelectWord(): ArrayList<WordButton> {
        mCurrentSong = initCurrentSong()

        val words = ArrayList<WordButton>()
        val songLen = mCurrentSong.getSongNameLenth()
        for (index in 0 until songLen) {
            val view = Tools.getView(
                context,
                R.layout.self_ui_gridview_item
            )
            val holder = WordButton()
            holder.mViewButton = view.findViewById(R.id.btn_gridview_item)
            holder.mViewButton.setTextColor(Color.WHITE)
            holder.mViewButton.text = ""
            holder.mIsVisible = false
            holder.mViewButton.setBackgroundResource(R.drawable.game_wordblank)

            words.add(holder)
            // Tapping a slot empties it, returns its character to the grid and plays tone 1.
            holder.mViewButton.setOnClickListener {
                cleanSelectWord(holder)
                MyPlayer.playTone(context, 1)
            }
        }

        return words
    }

    private fun initCurrentSong(): GetSong {
        val song = GetSong()
        // Each entry holds the file name at position 0 and the song name at position 1.
        val pairs = Const.SONG_INFO[mCurrentIndex]
        song.setSongFileName(pairs[0])
        song.setSongName(pairs[1])

        return song
    }

    private fun initCurrentData() {
        // Pre-increment, then wrap: with three songs and the index at 0, the songs come in the
        // order 1, 2, 0, 1, and so on.
        mCurrentIndex = ++mCurrentIndex % Const.SONG_INFO.size
        mSelWords = initSelectWord()

        val params = ActionBar.LayoutParams(120, 120)
        // Drops the previous song's slots before adding the new ones.
        mViewWordsContainer.removeAllViews()

        for (item in mSelWords!!) {
            mViewWordsContainer.addView(item.mViewButton, params)
        }
        // Must follow initSelectWord, since the grid's characters come from the song it just
        // chose.
        initGetWord().also {
            mAllWords = it
            mMyGridView.updateData(it)
        }
    }

    private fun initGetWord(): List<WordButton> {
        val gridWords = mutableListOf<WordButton>()

        val words = generateAllWord()
        for (index in 0 until COUNTS_WORDS) {
            val holder = WordButton()
            holder.mWordString = words[index]
            gridWords.add(holder)
        }
        return gridWords
    }

    /**
     * Fills the first cells with the song's characters in order and the rest with random
     * characters, then shuffles the whole array in place with a Fisher–Yates pass. For a
     * 4-character name, 4 cells hold its characters and 20 hold fillers.
     */
    private fun generateAllWord(): Array<String> {
        val arr = Array(COUNTS_WORDS) { "" }
        val random = Random()

        for (index in 0 until mCurrentSong.getSongNameLenth()) {
            arr[index] = "${mCurrentSong.getSongNameChar()[index]}"
        }

        for (index in mCurrentSong.getSongNameLenth() until COUNTS_WORDS) {
            arr[index] = "${getRandomWord()}"
        }

        for (index in COUNTS_WORDS - 1 downTo 0) {
            // The swap partner is drawn from 0..index inclusive, so every ordering is equally
            // likely.
            val index2 = random.nextInt(index + 1)
            val tmp = arr[index2]
            arr[index2] = arr[index]
            arr[index] = tmp
        }
        return arr
    }

    // Picks a random character by decoding a two-byte GBK code
    private fun getRandomWord(): Char {
        var str = ""
        val random = Random()
        // The lead byte ranges over 176..205 and the trail byte over 161..230, so both stay in the
        // two-byte range GBK decodes as one character.
        var highCode = 176 + random.nextInt(30)
        var lowCode = 161 + random.nextInt(70)
        val data = byteArrayOf(highCode.toByte(), lowCode.toByte())
        try {
            str = String(data, Charset.forName("GBK"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return str[0]
    }

    /**
     * Empties one answer slot. An already empty slot is left alone, so its grid button is not
     * touched twice.
     */
    private fun cleanSelectWord(wordButton: WordButton) {
        if (wordButton.mWordString.isEmpty()) return
        wordButton.mWordString = ""
        wordButton.mViewButton.text = ""
        // Shows again the grid button this slot's character came from.
        mAllWords?.get(wordButton.mIndex)?. mViewButton?.visibility = View.VISIBLE
        mAllWords?.get(wordButton.mIndex)?. mIsVisible = true

    }

    /**
     * Puts the tapped character into the first empty slot, then grades the answer. A full correct
     * answer moves to the next song, a full wrong one empties every slot, and an incomplete one
     * just waits for more characters. The reward callback fires for right and wrong answers, but
     * not for incomplete ones.
     */
    private fun onWordButtonClickListener(wordButton: WordButton) {
        setSelectWord(wordButton)

        val checkResult = checkAnswer()
        if (checkResult == ANSWER_RIGHT) {

            if (mSelWords != null) {
                for (item in mSelWords!!) {
                    item.mViewButton.setTextColor(Color.WHITE)
                }
            }

            handlePassEvent()
            toastCallback?.invoke(true)

        } else if (checkResult == ANSWER_WRONG) {

            clearAllSelectWord()
            toastCallback?.invoke(false)

        } else if (checkResult == ANSWER_LACK) {

            if (mSelWords != null) {
                for (item in mSelWords!!) {
                    item.mViewButton.setTextColor(Color.WHITE)
                }
            }
        }

        if (checkResult != ANSWER_LACK) {
            showRewardCallback?.invoke()
        }
    }

    private fun clearAllSelectWord() {
        if (mSelWords != null) {
            for (item in mSelWords!!) {
                cleanSelectWord(item)
            }
        }
    }

    /**
     * Stops the current disc spin and song, plays tone 0 for a pass, and builds the next song's
     * slots and grid.
     */
    private fun handlePassEvent() {
        mViewDisc.clearAnimation()

        MyPlayer.stopSong(context)
        MyPlayer.playTone(context, 0)

        initCurrentData()
    }

    /**
     * Any empty slot means the answer is incomplete; otherwise the slots are joined in order and
     * compared with the song name. For the name "AB", slots "A","B" give ANSWER_RIGHT and "B","A"
     * give ANSWER_WRONG.
     */
    private fun checkAnswer(): Int {
        var buffer = StringBuffer()

        if(mSelWords != null) {
            for (item in mSelWords!!) {
                if (item.mWordString.isEmpty())
                    return ANSWER_LACK
                else {
                    buffer.append(item.mWordString)
                }
            }
        }

        return if (buffer.toString() == mCurrentSong.getSongName()) ANSWER_RIGHT else ANSWER_WRONG

    }

    /**
     * Only the first empty slot is filled; when all slots are full, the tap changes nothing.
     */
    private fun setSelectWord(wordButton: WordButton) {
        for (index in 0 until mCurrentSong.getSongNameLenth()) {
            if (mSelWords!![index].mWordString == null || mSelWords!![index].mWordString!!.isEmpty()) {
                mSelWords!![index].mViewButton.text = wordButton.mWordString
                mSelWords!![index].mWordString = wordButton.mWordString

                // Recorded so cleanSelectWord can find this grid button again.
                mSelWords!![index].mIndex = wordButton.mIndex
                setAllWordVisible(wordButton)
                break
            }
        }

    }

    /**
     * Hides the grid button whose character was just used.
     */
    private fun setAllWordVisible(wordButton: WordButton) {
        wordButton.mIsVisible = false
        wordButton.mViewButton.visibility = View.INVISIBLE
    }
}
