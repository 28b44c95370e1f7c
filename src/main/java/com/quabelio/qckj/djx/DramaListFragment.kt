/*
 * Loads one category's dramas page by page from the short-drama service and regroups them into
 * rows of GROUP_SIZE for DramaListAdapter. groups is the same list the adapter reads, so each
 * answer edits it in place and then notifies the adapter. Refresh reloads page 1 and replaces
 * everything; load-more asks for pageNo + 1 until a short page marks the end.
 */
package com.quabelio.qckj.djx

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.quabelio.qckj.djx.adapter.DramaListAdapter
import com.quabelio.qckj.djx.base.MyBaseFragment
import com.quabelio.qckj.djx.bean.DramaGroup
import com.quabelio.qckj.djx.databinding.FragmentCommonListBinding

/**
 * The dramas of one category, PAGE_SIZE a page (pull to refresh, load more), as rows of GROUP_SIZE
 * (a DramaGridView each). Loads when first shown.
 */
class DramaListFragment : MyBaseFragment<FragmentCommonListBinding>() {

    private val groups = ArrayList<DramaGroup>()
    private lateinit var adapter: DramaListAdapter

    override fun onCreate() {
        vb = FragmentCommonListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adapter = DramaListAdapter(requireContext(), groups)
        // The list is found by position, so the RecyclerView must stay the first child of
        // llContent.
        val list = vb.llContent.getChildAt(0) as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
    }

    override fun initClick() {
        vb.refreshLayout.setOnRefreshListener { lazyLoadData() }
        vb.refreshLayout.setOnLoadMoreListener {
            // pageNo and isLastPage change only in a successful load, so a failed page is asked
            // for again on the next load-more.
            if (isLastPage) it.finishLoadMoreWithNoMoreData() else load(pageNo + 1)
        }
    }

    override fun initData() {}

    override fun observe() {}

    override fun lazyLoadData() = load(1)

    private fun load(page: Int) {
        val category = arguments?.getString(KEY_CATEGORY).orEmpty()
        DJXSdk.service().requestDramaByCategory(category, page, PAGE_SIZE, object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
                val dramas = data.orEmpty()
                pageNo = page
                // A page shorter than PAGE_SIZE ends the list. For example, 12 dramas give two
                // full rows and leave more pages, while 8 dramas give rows of 6 and 2 and stop
                // load-more. A category holding an exact multiple of 12 needs one more, empty,
                // request to stop.
                isLastPage = dramas.size < PAGE_SIZE
                if (page == 1) groups.clear()
                dramas.chunked(GROUP_SIZE).mapTo(groups) { DramaGroup(it) }
                adapter.notifyDataSetChanged()
                vb.mNoDataView.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
                // Both finishes run because the same callback serves pull-to-refresh and
                // load-more.
                vb.refreshLayout.finishRefresh()
                vb.refreshLayout.finishLoadMore()
            }

            override fun onError(error: DJXError) {
                if (isAdded) {
                    showNetError(error.msg)
                    vb.refreshLayout.finishRefresh()
                    vb.refreshLayout.finishLoadMore()
                }
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 12
        const val GROUP_SIZE = 6
        private const val KEY_CATEGORY = "category"

        fun newInstance(category: String) = DramaListFragment().apply {
            arguments = Bundle().apply { putString(KEY_CATEGORY, category) }
        }
    }
}
