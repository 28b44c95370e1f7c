/*
 * Drives DataAdapter over two episodes parsed from JSON, inside the activity and container of the
 * AdFacadeTest base. The unlocked episode hands its play data to the item listener. The locked one
 * opens DjUnlockDialog, and confirming it stores that episode in SharedPreferencesUtil. Each test
 * calls list() first, so both rows are laid out and child 0 and child 1 are the first and second
 * episode.
 */
package com.quabelio.qckj.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.quabelio.qckj.R
import com.quabelio.qckj.bean.VideoDetailBean
import com.quabelio.qckj.pop.DjUnlockDialog
import com.quabelio.qckj.pop.hasAd
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import com.quabelio.qckj.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DataAdapterTest : AdFacadeTest() {
    /**
     * Both episodes share shortPlayId d7 and differ in is_lock (0, then 1), order, s_id, video and
     * size, which is how the assertions tell them apart.
     */
    private val json = """{"data":[
        {"is_lock":0,"order":1,"shortPlayId":"d7","s_id":"s1","videos":[{"videoUrl":"v1.mp4","size":61}],"coverImages":[{"url":"c1.png"}]},
        {"is_lock":1,"order":2,"shortPlayId":"d7","s_id":"s2","videos":[{"videoUrl":"v2.mp4","size":62}],"coverImages":[{"url":"c2.png"}]}]}"""

    private fun list(): RecyclerView {
        val items = Gson().fromJson(json, VideoDetailBean::class.java).data
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        rv.adapter = DataAdapter(items, activity)
        container.addView(rv)
        // Rows are laid out only after the looper runs, so the helper waits for both children
        // before anyone reads them.
        waitFor { rv.childCount == 2 }
        return rv
    }

    @Test
    fun unlockedEpisodePlaysAndLockedOneAsksToUnlock() {
        val rv = list()
        val played = mutableListOf<Any>()
        (rv.adapter as DataAdapter).setOnItemOnclickListener { url, pos, cover, id, sid, size -> played.addAll(listOf(url, pos, cover, id, sid, size)) }
        assertEquals("1", rv.getChildAt(0).findViewById<TextView>(R.id.episodeText).text)

        rv.getChildAt(0).performClick()
        // The six values arrive in listener argument order. Position 0 is the adapter index, while
        // the episode text "1" comes from the order field.
        assertEquals(listOf("v1.mp4", 0, "c1.png", "d7", "s1", 61), played)
        assertNull(ShadowDialog.getLatestDialog())

        rv.getChildAt(1).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DjUnlockDialog
        // The confirm button is pressed only after an ad view has landed in flAd.
        waitFor { hasAd(dialog.findViewById(R.id.flAd)) }
        dialog.findViewById<android.view.View>(R.id.llOk).performClick()
        assertFalse(dialog.isShowing)
        val sp = SharedPreferencesUtil.getInstance()
        assertEquals("v2.mp4", sp.getString("videoUrl", ""))
        // 2 is the locked episode's order, stored under shortPlayIdOrderId, and 62 is its video
        // size.
        assertEquals(2, sp.getInt("shortPlayIdOrderId", 0))
        assertEquals(62, sp.getInt("size", 0))
    }

    @Test
    fun lockedEpisodeWithoutListenerDoesNothing() {
        // No listener is set here, so tapping the locked row opens no dialog at all.
        list().getChildAt(1).performClick()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
