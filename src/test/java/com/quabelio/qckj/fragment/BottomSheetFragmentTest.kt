/*
 * Checks the category sheet and BottomListDialog against a local BackendServer that is started
 * before and stopped after every test. Both list the server's top categories in bottom_rlv and
 * pass the tapped one's id back. The fragment answers through its host's OnItemClickListener, and
 * the dialog through its content click callback. Ids follow list position, so index 1 yields 2 and
 * index 2 yields 3.
 */
package com.quabelio.qckj.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quabelio.qckj.R
import com.quabelio.qckj.pop.BottomListDialog
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import example.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A screen that opens the category sheet and takes its answer. */
class CategoryHost : Fragment(), BottomSheetFragment.OnItemClickListener {
    /**
     * Records every id the sheet reports, in order, so a double report would show up as two
     * entries.
     */
    val picked = mutableListOf<String>()
    override fun onItemClicked(cateId: String) {
        picked += cateId
    }
}

@RunWith(RobolectricTestRunner::class)
class BottomSheetFragmentTest : AdFacadeTest() {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.start()
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Reads item_text from every laid-out row, in order.
     */
    private fun names(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.item_text).text.toString() }

    @Test
    fun sheetListsTheTopCategoriesAndReturnsTheTappedOne() {
        val host = CategoryHost()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val sheet = BottomSheetFragment.newInstance()
        // The sheet is shown in the host's child fragment manager, and the host is what receives
        // the pick.
        sheet.show(host.childFragmentManager, "cate")
        // The sheet's view and list may not exist yet, so the wait accepts null until three rows
        // appear.
        waitFor { sheet.view?.findViewById<RecyclerView>(R.id.bottom_rlv)?.childCount == 3 }
        val rv = sheet.requireView().findViewById<RecyclerView>(R.id.bottom_rlv)
        assertEquals(listOf("都市", "古装", "甜宠"), names(rv))
        rv.getChildAt(1).performClick()
        assertEquals(listOf("2"), host.picked)
        // A pick also dismisses the sheet, which then leaves its fragment manager.
        waitFor { !sheet.isAdded }
    }

    @Test
    fun bottomListDialogHandsOnTheTappedCategory() {
        val dialog = BottomListDialog.create(activity)
        val picked = mutableListOf<String>()
        dialog.setOnContentClickCallback { picked += it }
        val rv = dialog.findViewById<RecyclerView>(R.id.bottom_rlv)
        waitFor { rv.childCount == 3 }
        rv.getChildAt(2).performClick()
        assertEquals(listOf("3"), picked)
        // Handing on the tapped id also closes the dialog.
        assertFalse(dialog.isShowing)
    }
}
