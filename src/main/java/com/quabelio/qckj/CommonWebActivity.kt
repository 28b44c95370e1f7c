/*
 * Web activity that loads the URL passed in its "weburl" extra into the rlWeb container. On
 * destruction it posts an EventBusCocos event with an empty string before the base teardown runs.
 */
package com.quabelio.qckj

import android.view.ViewGroup
import com.quabelio.qckj.databinding.ActivityCommonWebBinding
import com.quabelio.qckj.djx.event.EventBusCocos
import org.greenrobot.eventbus.EventBus

class CommonWebActivity : BaseWebActivity<ActivityCommonWebBinding>() {
    override fun getWebLayout(): ViewGroup = mBinding.rlWeb
    override fun getWebUrl(): String {
        // A missing extra gives an empty URL rather than null.
        return intent.getStringExtra("weburl") ?: ""
    }
    override fun onDestroy() {
        EventBus.getDefault().post(EventBusCocos(""))
        super.onDestroy()
    }
    override fun getLayoutID(): Int {
        return R.layout.activity_common_web
    }
    override fun initData() {
    }
}
