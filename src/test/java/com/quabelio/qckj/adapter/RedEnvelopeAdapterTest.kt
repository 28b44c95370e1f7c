/*
 * Checks that RedEnvelopeAdapter picks each row's layout by the entity's type, and that the ad row
 * fills its ad slot. It uses the activity, container and waitFor of AdFacadeTest. Rows are read
 * back through their data-binding objects, so a row inflated with the wrong layout gives a null
 * binding and fails at the !! cast. The second test turns ads off and checks that the ad row falls
 * back to showing its text.
 */
package com.quabelio.qckj.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quabelio.qckj.bean.RedEnvelopeBean
import com.quabelio.qckj.databinding.ItemRedEnvelopeAdBinding
import com.quabelio.qckj.databinding.ItemRedEnvelopeChatBinding
import com.quabelio.qckj.databinding.ItemRedEnvelopeRedBinding
import com.quabelio.qckj.pop.hasAd
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.databinding.DataBindingUtil

@RunWith(RobolectricTestRunner::class)
class RedEnvelopeAdapterTest : AdFacadeTest() {
    @Test
    fun rowsFollowTheirTypeAndTheAdRowLoadsAnAd() {
        val adapter = RedEnvelopeAdapter(activity)
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        container.addView(rv)
        // One entity of each type (chat, red, ad) in that order, so each child index matches a
        // known layout.
        adapter.submitList(listOf(
            RedEnvelopeEntity(RedEnvelopeBean(RedEnvelopeEntity.TYPE_CHAT, "", "Ann", "hello")),
            RedEnvelopeEntity(RedEnvelopeBean(RedEnvelopeEntity.TYPE_RED, "", "Bob")),
            RedEnvelopeEntity(RedEnvelopeBean(RedEnvelopeEntity.TYPE_AD, "", "Cat"))))
        waitFor { rv.childCount == 3 }

        // getBinding returns null for a row inflated from another layout, and !! turns that into a
        // failure.
        val chat = DataBindingUtil.getBinding<ItemRedEnvelopeChatBinding>(rv.getChildAt(0))!!
        assertEquals("Ann", chat.tvName.text.toString())
        assertEquals("hello", chat.tvDesc.text.toString())
        assertEquals("Bob", DataBindingUtil.getBinding<ItemRedEnvelopeRedBinding>(rv.getChildAt(1))!!.tvName.text.toString())
        val ad = DataBindingUtil.getBinding<ItemRedEnvelopeAdBinding>(rv.getChildAt(2))!!
        waitFor { hasAd(ad.layoutAd) }
        assertEquals("Cat", ad.tvName.text.toString())
        // While an ad is shown, the ad row hides its description text.
        assertEquals(View.GONE, ad.tvDesc.visibility)
    }

    @Test
    fun adRowShowsItsTextWhenNoAdComes() {
        set("qiming.noad", "true")
        // qiming.noad was set before the adapter exists, so the ad row's first load already comes
        // back empty.
        val adapter = RedEnvelopeAdapter(activity)
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        container.addView(rv)
        adapter.submitList(listOf(RedEnvelopeEntity(RedEnvelopeBean(RedEnvelopeEntity.TYPE_AD, "", "Cat"))))
        waitFor { rv.childCount == 1 }
        val ad = DataBindingUtil.getBinding<ItemRedEnvelopeAdBinding>(rv.getChildAt(0))!!
        // The slot is hidden once the empty load is answered. The description is then visible and
        // the slot holds no child.
        waitFor { ad.layoutAd.visibility == View.GONE }
        assertEquals(View.VISIBLE, ad.tvDesc.visibility)
        assertTrue(ad.layoutAd.childCount == 0)
    }
}
