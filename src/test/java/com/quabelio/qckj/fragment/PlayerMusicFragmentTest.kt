/*
 * Plays the guess-the-song level of PlayerMusicFragment by tapping letter cells in its grid and
 * reading the answer slots. The test registers itself on EventBus to collect RewardAdShow events,
 * and unregisters after each test. A finished answer, right or wrong, brings one reward event and
 * attaches a LoadingDialog view with the result text to the decor. A right answer moves on to the
 * next song with empty slots. A wrong one empties the slots and returns every letter to the grid.
 */
package com.quabelio.qckj.fragment

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.pop.LoadingDialog
import com.quabelio.qckj.R
import com.quabelio.qckj.bean.LoginSuccessBean
import com.quabelio.qckj.bean.RewardAdShow
import com.quabelio.qckj.guessmusic.myui.MyGridView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class PlayerMusicFragmentTest {
    private lateinit var activity: AppCompatActivity
    private val rewards = mutableListOf<RewardAdShow>()

    @Subscribe
    fun onReward(e: RewardAdShow) {
        rewards += e
    }

    @Before
    fun start() {
        EventBus.getDefault().register(this)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PlayerMusicFragment.newInstance("")).commitNow()
        // One second lets the fragment build its first level before any test reads it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun stop() = EventBus.getDefault().unregister(this)

    private fun slots() = activity.findViewById<LinearLayout>(R.id.layout_word_sel)
    /**
     * Slot texts joined in order. Empty slots add nothing, so an empty answer reads as an empty
     * string.
     */
    private fun answer() = (0 until slots().childCount).joinToString("") { (slots().getChildAt(it) as Button).text }

    /** Taps the grid's letters that spell [word], one by one. */
    private fun spell(word: String) {
        val grid = activity.findViewById<MyGridView>(R.id.gridview)
        for (c in word) {
            // Takes the first visible cell with that letter, and skips cells hidden after use.
            val cell = (0 until grid.childCount).map { grid.getChildAt(it) as Button }
                .first { it.visibility == View.VISIBLE && it.text.toString() == c.toString() }
            cell.performClick()
        }
    }

    private fun shownResult(): String {
        val decor = activity.window.decorView as android.view.ViewGroup
        // single() fails unless exactly one LoadingDialog view is attached to the decor.
        val pop = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<LoadingDialog>().single()
        return pop.findViewById<TextView>(com.common.R.id.tv).text.toString()
    }

    @Test
    fun rightAnswerPassesToTheNextSongAndAsksForTheReward() {
        assertEquals(4, slots().childCount) // the first level is the second song, 两只老虎
        spell("两只老虎")
        assertEquals("回答正确", shownResult())
        // One reward request for the finished answer.
        assertEquals(1, rewards.size)
        assertEquals(3, slots().childCount) // 茉莉花
        assertEquals("", answer())

        // A LoginSuccessBean event updates the coin count shown in tvGoldNum.
        EventBus.getDefault().post(LoginSuccessBean().apply { coins = 1200 })
        assertEquals("1200", activity.findViewById<TextView>(R.id.tvGoldNum).text.toString())
    }

    @Test
    fun wrongAnswerEmptiesTheSlotsAndReturnsTheLetters() {
        val grid = activity.findViewById<MyGridView>(R.id.gridview)
        // Four grid letters that are not in the answer fill the slots with a wrong answer.
        val wrong = (0 until grid.childCount).map { (grid.getChildAt(it) as Button).text.toString() }
            .filter { it !in "两只老虎" }.take(4).joinToString("")
        spell(wrong)
        assertEquals("回答错误", shownResult())
        // A wrong answer asks for a reward too.
        assertEquals(1, rewards.size)
        assertEquals("", answer())
        assertTrue((0 until grid.childCount).all { grid.getChildAt(it).visibility == View.VISIBLE })
    }

    @Test
    fun tappingAFilledSlotGivesItsLetterBack() {
        spell("两只")
        assertEquals("两只", answer())
        (slots().getChildAt(0) as Button).performClick()
        // Slot 0 gave 两 back. The answer reads 只 whether or not that slot stays empty, since
        // answer() skips empty text.
        assertEquals("只", answer())
        // Two letters do not complete the four-letter answer, so no reward is asked for.
        assertTrue(rewards.isEmpty())
    }
}
