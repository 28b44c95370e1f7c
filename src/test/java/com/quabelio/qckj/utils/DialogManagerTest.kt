/*
 * Shows the reward popup through DialogManager and dismisses it through the manager. It checks
 * that the popup found in the activity is the same object the manager holds, and the receive text
 * this bean gives. AdFacadeTest supplies the activity.
 */
package com.quabelio.qckj.utils

import android.widget.TextView
import com.quabelio.qckj.R
import com.quabelio.qckj.bean.RewardDialogBean
import com.quabelio.qckj.pop.PopRewardCoins
import com.quabelio.qckj.pop.popup
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogManagerTest : AdFacadeTest() {
    @Test
    fun showsAndDismissesTheSharedRewardPopup() {
        // The context is set first, because popup then looks for the popup in this same activity.
        DialogManager.setCurrentContext(activity)
        DialogManager.showPopRewardCoins(RewardDialogBean("500", 1, "", "", "3000"), false)
        // Showing is queued on the main looper, so the looper is idled before the lookup.
        ShadowLooper.idleMainLooper()
        val pop = popup<PopRewardCoins>(activity)!!
        assertSame(DialogManager.getPopRewardCoins(), pop)
        assertEquals("领取奖励", pop.findViewById<TextView>(R.id.btnReceive).text.toString())
        DialogManager.dismissPopRewardCoins()
        assertFalse(pop.isShow())
    }
}
