/*
 * Fetches the category names from the short-drama service. On a non-empty answer it builds a pager
 * with one list page per name and a DramaNavigator, kept in step with the pager through
 * ViewPagerHelper. The categories list doubles as a loaded flag: it stays empty after a failure or
 * an empty answer, and onHiddenChanged retries the request whenever the tab is shown again.
 */
package com.quabelio.qckj.djx

import androidx.fragment.app.FragmentPagerAdapter
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.quabelio.qckj.djx.base.MyBaseFragment
import com.quabelio.qckj.djx.databinding.FragmentDramaBinding
import com.quabelio.qckj.djx.views.DramaNavigator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/** The drama tab: one DramaListFragment page per category of the short-drama SDK, titled in the indicator. */
class DramaFragment : MyBaseFragment<FragmentDramaBinding>() {

    private var categories: List<String> = emptyList()

    override fun onCreate() {
        vb = FragmentDramaBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun initClick() {}

    override fun initData() = loadCategories()

    override fun observe() {}

    override fun lazyLoadData() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && categories.isEmpty()) loadCategories()
    }

    private fun loadCategories() {
        DJXSdk.service().requestDramaCategoryList(object : IDJXService.IDJXCallback<List<String>> {
            override fun onSuccess(data: List<String>?, others: DJXOthers?) {
                // isAdded skips answers that arrive once the fragment is detached, since
                // showCategories calls requireContext, which throws then.
                if (isAdded && !data.isNullOrEmpty()) showCategories(data)
            }

            override fun onError(error: DJXError) {
                if (isAdded) showNetError(error.msg)
            }
        })
    }

    @Suppress("DEPRECATION") // the old pager behaviour sends setUserVisibleHint, which MyBaseFragment loads on
    private fun showCategories(list: List<String>) {
        categories = list
        vb.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount() = list.size
            override fun getItem(position: Int) = DramaListFragment.newInstance(list[position])
        }
        // A title tap only moves the pager. The navigator's highlight then follows from the page
        // change that ViewPagerHelper.bind forwards to it.
        vb.magicIndicator.setNavigator(DramaNavigator(requireContext(), list) { vb.viewPager.currentItem = it })
        ViewPagerHelper.bind(vb.magicIndicator, vb.viewPager)
    }
}
