/*
 * Base activity for data-binding screens. onCreate injects router parameters, inflates the
 * binding, and then calls initBindModel, initViews and initData in that order. After those hooks
 * it may register with EventBus, hides the navigation bar, applies the bar style and registers a
 * battery receiver. onDestroy releases the receiver, the location callback and the EventBus
 * registration. One lazily built LoadingDialog backs showLoadingView and showLoadingComplete.
 */
package com.common

import android.annotation.TargetApi
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.common.ext.showLoading
import com.common.ext.tryCatch
import com.common.location.LocationUtils
import com.common.pop.LoadingDialog
import com.common.receiver.BatteryReceiver
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import org.greenrobot.eventbus.EventBus

abstract class BaseAppActivity<D : ViewDataBinding> : AppCompatActivity(), Container {

    protected lateinit var mBinding: D

    private val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    private val mClipboardManager: ClipboardManager by lazy { getSystemService(CLIPBOARD_SERVICE) as ClipboardManager }

    private val mBatteryReceiver: BatteryReceiver by lazy { BatteryReceiver() }

    /**
     * The lazy value is computed once, on first use in onCreate. onDestroy reuses that same answer
     * to decide whether to unregister, so changing isUseEvenBus later has no effect.
     */
    private val mIsUseEventBus: Boolean by lazy { isUseEvenBus() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        // mBinding is lateinit, so any hook that read it before this line would throw.
        initBinding()
        initBindModel()
        initViews(savedInstanceState)
        initData()
        if (mIsUseEventBus) tryCatch { EventBus.getDefault().register(this@BaseAppActivity) }
        controlBottomNavigation(false)
        initImmersionBar()
        registerReceiver(mBatteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    private fun initBinding() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutID())
        mBinding.lifecycleOwner = this@BaseAppActivity
        mBinding.executePendingBindings()
        if (isSetPaddingStatusBar()) {
            // The top padding equals the status bar height, which keeps content below the
            // transparent status bar set in initImmersionBar. A subclass returns false from
            // isSetPaddingStatusBar to draw under it.
            mBinding.root.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar()
            .statusBarDarkFont(true).navigationBarDarkIcon(true).init()
    }

    @JvmOverloads
    open fun showLoadingView(loadingText: String = "") {
        mLoadingDialog.startLoading(loadingText)
        // startLoading runs on every call, but showLoading runs only while isShow is false, so
        // repeated calls show the dialog once.
        if (!mLoadingDialog.isShow) showLoading(mLoadingDialog, this)
    }

    fun getLoadingDialog(): LoadingDialog = mLoadingDialog

    open fun showLoadingComplete() {
        mLoadingDialog.smartDismiss()
    }

    open fun isSetPaddingStatusBar() = true

    private fun controlBottomNavigation(isShow: Boolean) {
        // onCreate only ever passes false, so the hide-navigation and immersive flags apply.
        // Assigning systemUiVisibility replaces the previous flags rather than combining with
        // them.
        if (isShow) window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        else window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    open fun initBindModel() {}

    open fun isUseEvenBus(): Boolean = false

    override fun onDestroy() {
        // This pairs with the registerReceiver call in onCreate. The location callback is removed
        // by this activity's toString value as its key.
        unregisterReceiver(mBatteryReceiver)
        LocationUtils.removeCallback(toString())
        tryCatch {
            if (mIsUseEventBus && EventBus.getDefault().isRegistered(this@BaseAppActivity))
                EventBus.getDefault().unregister(this@BaseAppActivity)
        }
        super.onDestroy()
    }
}
