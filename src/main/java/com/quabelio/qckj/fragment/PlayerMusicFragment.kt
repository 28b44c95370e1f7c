/*
 * Home-screen fragment that hosts an answer view group, three animated red-packet images and a
 * coin counter, and talks to the rest of the app through EventBus. It registers on the default bus
 * in onCreateView and unregisters in onDestroyView. While registered, it takes login results to
 * refresh the coin text and posts events to open a reward ad or a GoWithdrawMoney event. The
 * answer view group is paused and resumed from onResume, onPause and onHiddenChanged, so it
 * follows both the lifecycle and show/hide switching. The binding is nulled when the view is
 * destroyed, so every access goes through safe calls.
 */
package com.quabelio.qckj.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.common.ext.click
import com.common.ext.showLoading
import com.common.ext.tryCatch
import com.common.pop.LoadingDialog
import com.common.utils.LogUtil
import com.quabelio.qckj.bean.GoWithdrawMoney
import com.quabelio.qckj.bean.LoginSuccessBean
import com.quabelio.qckj.bean.RewardAdShow
import com.quabelio.qckj.databinding.FragmentPlayMusicBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 *播放器首页模块
 */
class PlayerMusicFragment : Fragment() {

    private var mBinding: FragmentPlayMusicBinding? = null
    /**
     * Created lazily on first use. It stays null if the fragment has no activity at that moment,
     * and showAnswerResult then does nothing.
     */
    private val mLoadingDialog: LoadingDialog? by lazy {
        activity?.let { LoadingDialog(it) }
    }
    private val mHandler = Handler(Looper.getMainLooper())

    companion object {
        // The JSON string is stored in the arguments under the key "JSON".
        fun newInstance(json: String): PlayerMusicFragment {
            val args = Bundle()
            args.putString("JSON", json)
            val fragment = PlayerMusicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentPlayMusicBinding.inflate(inflater, container, false)
        // Registering here pairs with unregistering in onDestroyView. tryCatch keeps a
        // registration failure from breaking view creation.
        tryCatch { EventBus.getDefault().register(this) }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRedView()

        //答题提示
        mBinding?.answerViewInclude?.answerViewGroup?.apply {
            toastCallback = { showAnswerResult(it) }
            showRewardCallback = { openRewardAd() }
        }

        mBinding?.ivGoldNumCash?.click {
            EventBus.getDefault().post(GoWithdrawMoney())
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onResume does not run when fragments are only shown or hidden, so the same state update
        // is repeated here.
        onUpdatePlayState()

    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("onResume>>>>>>")

        onUpdatePlayState()

    }


    override fun onPause() {
        super.onPause()
        LogUtil.d("onPause>>>>>>")
        mBinding?.answerViewInclude?.answerViewGroup?.onPause()

    }

    //红包动画
    private fun initRedView() {
        // Posted so layout has finished first: redAnimator reads measured heights, which are still
        // zero before measuring.
        mBinding?.rlRedAd?.post {
            // The three durations differ, so the images do not move in step.
            redAnimator(mBinding?.ivRedAdLeft, 30000)
            redAnimator(mBinding?.ivRedAdCenter, 22000)
            redAnimator(mBinding?.ivRedAdRight, 28000)
        }
        mBinding?.ivRedAdLeft?.click { openRewardAd() }
        mBinding?.ivRedAdCenter?.click { openRewardAd() }
        mBinding?.ivRedAdRight?.click { openRewardAd() }
    }


    private fun redAnimator(ivRed: ImageView?, durationTime: Long) {
        if (ivRed == null) return
        // The travel distance is the container's inner height minus the image height, moving
        // upward. For example, a 600 px container with 20 px padding top and bottom and a 100 px
        // image moves 460 px up, then restarts from 0.
        val animal = ObjectAnimator.ofFloat(
            ivRed, "translationY", 0f,
            -(mBinding!!.rlRedAd.measuredHeight -
                    ivRed.measuredHeight - mBinding!!.rlRedAd.paddingTop - mBinding!!.rlRedAd.paddingBottom ).toFloat()
        )
        animal.duration = durationTime
        animal.repeatCount = ObjectAnimator.INFINITE
        animal.repeatMode = ObjectAnimator.RESTART
        animal.start()
    }

    private fun onUpdatePlayState() {
        if (isHidden) {
            mBinding?.answerViewInclude?.answerViewGroup?.onPause()
        } else {
            mBinding?.answerViewInclude?.answerViewGroup?.onResume()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(bean: LoginSuccessBean) {
        tryCatch { mBinding?.tvGoldNum?.text = bean.coins.toString() }
    }

    private fun showAnswerResult(isSuccess: Boolean = true) {
        // answerResult runs on every result. The dialog is shown and dismissed after 500 ms only
        // when it is not already showing, so rapid repeat answers do not stack extra dismiss
        // timers.
        mLoadingDialog?.run {
            answerResult(isSuccess)
            if (!this.isShow()) {
                this.showLoading(requireActivity())
                mHandler.postDelayed({ this.dismiss() }, 500)
            }
        }
    }


    // 展示激励视频
    private fun openRewardAd() {
        // Only posts an event; whatever subscribes to RewardAdShow decides how the ad is shown.
        EventBus.getDefault().post(RewardAdShow())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held. Later safe calls on the binding
        // then do nothing.
        mBinding = null
        tryCatch {
            // Checked first because registration may have failed inside tryCatch in onCreateView.
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this)
        }

    }


}
