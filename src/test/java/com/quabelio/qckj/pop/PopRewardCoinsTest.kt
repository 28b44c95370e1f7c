/*
 * Checks the reward-coin popup and the lucky-bag popup as the inherited host opens them. Each
 * reward test opens the popup with a JSON payload through showReward and advances the main looper
 * so it shows. It then checks which views each state lays out, when the close button appears, and
 * the value lastJs returns after each click. The happy-receive test also follows the coin
 * animation dialog that the receive click opens, until it closes itself.
 */
package com.quabelio.qckj.pop

import android.view.View
import android.widget.TextView
import com.quabelio.qckj.R
import com.quabelio.qckj.bean.RedEnvelopeLoop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PopRewardCoinsTest : MainHostTest() {
    /**
     * Holds the isLoop flag of each RedEnvelopeLoop event in the order they arrive; it fills only
     * while this test is registered with EventBus.
     */
    private val loops = mutableListOf<Boolean>()

    @Subscribe
    fun onLoop(e: RedEnvelopeLoop) {
        loops += e.isLoop
    }

    /**
     * showRewardRed queues the popup on the main looper, so the looper is idled once before popup
     * can find the shown instance; the !! fails the test when none shows.
     */
    private fun showReward(json: String): PopRewardCoins {
        main.AndroidInterface().showRewardRed(json)
        ShadowLooper.idleMainLooper()
        return popup<PopRewardCoins>(main)!!
    }

    private fun text(pop: View, id: Int) = pop.findViewById<TextView>(id).text.toString()

    @Test
    fun directWithdrawalReportsTheReceive() {
        // Registered before the popup opens, so events posted while it shows are caught as well as
        // those from the click.
        EventBus.getDefault().register(this)
        val pop = showReward("""{"state":0,"sum":"3000","unclaimed_coins":"500","blessing_bag_coins":"200"}""")
        assertEquals("直接领取3000金币", text(pop, R.id.btnSmallWithdrawal))
        assertEquals("立即翻倍", text(pop, R.id.btnReceive))
        assertEquals("500", text(pop, R.id.tvCount))
        assertEquals(View.VISIBLE, pop.findViewById<View>(R.id.layoutTop).visibility)
        assertEquals(View.GONE, pop.findViewById<View>(R.id.btnCancel).visibility)
        // The close button starts out GONE and is expected to be visible once 3 seconds of looper
        // time have passed.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, pop.findViewById<View>(R.id.btnCancel).visibility)

        pop.findViewById<View>(R.id.btnSmallWithdrawal).performClick()
        assertFalse(pop.isShow())
        assertEquals("receiveRewardAd('1')", lastJs())
        // From the show through the click, exactly two loop events are expected, false first and
        // then true.
        assertEquals(listOf(false, true), loops)
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun happyReceiveFliesTheCoins() {
        val pop = showReward("""{"state":2,"sum":"3000"}""")
        assertEquals(View.VISIBLE, pop.findViewById<View>(R.id.happy_cl).visibility)
        assertEquals(View.GONE, pop.findViewById<View>(R.id.layoutTop).visibility)
        assertEquals("3000", text(pop, R.id.happy_receive_tv))
        // The expected amount is the sum scaled down by 10000, with two decimals: 3000 gives 0.30.
        assertEquals("恭喜获得0.30元", text(pop, R.id.happy_receive_second_tv))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // In this state the close button stays GONE even after the 3-second delay.
        assertEquals(View.GONE, pop.findViewById<View>(R.id.btnCancel).visibility)

        pop.findViewById<View>(R.id.btnHappyReceive).performClick()
        assertEquals("onRedEnvelopeClose('')", lastJs())
        // The receive click opens a second dialog, which the test reads as the latest dialog
        // Robolectric has seen.
        val anim = ShadowDialog.getLatestDialog() as ReceiveColdAnimDialog
        assertTrue(anim.isShowing)
        assertEquals("3000", anim.findViewById<TextView>(R.id.tvReceiveRmb).text.toString())
        assertEquals("0金币", anim.findViewById<TextView>(R.id.tvGoldNum).text.toString())
        // The animation dialog is expected to dismiss itself within 1.5 seconds of looper time.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertFalse(anim.isShowing)
    }

    @Test
    fun statusStateHasNoReceiveButton() {
        val pop = showReward("""{"state":3,"sum":"0","unclaimed_coins":"800"}""")
        assertEquals(View.VISIBLE, pop.findViewById<View>(R.id.layoutStatus).visibility)
        assertEquals("800", text(pop, R.id.tv_message1))
        // INVISIBLE rather than GONE, so the button still takes its space in the layout.
        assertEquals(View.INVISIBLE, pop.findViewById<View>(R.id.btnReceive).visibility)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        pop.findViewById<View>(R.id.btnCancel).performClick()
        assertEquals("onRedEnvelopeReceiveClose('')", lastJs())
    }

    @Test
    fun luckyBagReportsWithdrawalAndClose() {
        main.showRewardRedLucky()
        ShadowLooper.idleMainLooper()
        val bag = popup<PopRewardLuckyBag>(main)!!
        // The withdrawal click waits until both ad holders have content, so it acts on a fully
        // loaded bag.
        waitFor { hasAd(bag.findViewById(R.id.layoutAd_top)) && hasAd(bag.findViewById(R.id.layoutAd)) }
        bag.findViewById<View>(R.id.btnSmallWithdrawal).performClick()
        assertEquals("receiveRewardAd('1')", lastJs())
        assertFalse(bag.isShow())

        // The bag found above is clicked again without a new lookup, so the second show is
        // expected to reuse the same instance.
        main.showRewardRedLucky()
        ShadowLooper.idleMainLooper()
        bag.findViewById<View>(R.id.btnCancel).performClick()
        assertEquals("onRedEnvelopeReceiveClose('')", lastJs())
    }
}
