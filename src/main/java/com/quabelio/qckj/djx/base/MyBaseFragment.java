/*
 * Base fragment that builds its view once from a ViewBinding the subclass provides, then runs the
 * subclass setup hooks in a fixed order. It holds back lazyLoadData until the view exists and the
 * fragment is reported visible. While alive, it stays registered with the default EventBus and
 * forwards each MyMessageEvent to handleEventMsg on the main thread. It also has helpers for
 * network errors and for hiding the soft keyboard.
 */
package com.quabelio.qckj.djx.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.djx.core.util.ToastUtil;
import com.quabelio.qckj.djx.R;
import com.quabelio.qckj.djx.event.MyMessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MyBaseFragment<VB extends ViewBinding> extends Fragment {
    public View contentView;// 视图
    /**
     * Must be assigned by the subclass's onCreate() hook, because onCreateView reads its root
     * right after calling that hook.
     */
    public VB vb = null;
    protected Activity mContext;
    /**
     * Set by onViewCreated and, together with isUIVisible, gates lazyLoad; both flags are cleared
     * after each load.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;
    public boolean isVisibleToUser;
    public int pageNo = 1;

    public boolean isLastPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // EventBus registration needs at least one @Subscribe method, which onEventMainThread
        // provides; it is undone in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once per fragment instance. Later calls return the cached
        // contentView, so the setup hooks do not run again.
        if (contentView == null) {
            onCreate();
            contentView =vb.getRoot();
            String className = getClassName();
            LogUtils.e(className);
            initView();
            initClick();
            initData();

            observe();
        }

        return contentView;
    }

    public String getClassName() {
        String className;
        try {
            className = (this.getClass().getName());
        } catch (Exception e) {
            className =  "BaseFragment";
        }
        return className;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //标记view已经创建完毕
        isViewCreated = true;
        //尝试去加载
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }


    /**
     * Calls lazyLoadData when both flags are set, whichever of onViewCreated or
     * setUserVisibleHint(true) comes second. Clearing both afterwards means another load needs a
     * new onViewCreated plus a new visible hint.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            lazyLoadData();
            //数据加载完毕,恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    /**
     * Both loading methods are empty by default and can be overridden.
     */
    public void showLoading() {
        dismissLoading();
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoading() {

    }

    /**
     * Finishes the refresh and load-more animations if the content view holds a SmartRefreshLayout
     * with id refreshLayout. It then toasts msg, or a fixed default text when msg is null or
     * empty.
     */
    public void showNetError(String msg) {
        SmartRefreshLayout refreshLayout = contentView.findViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(mContext, msg);
        } else {
            ToastUtil.show(mContext, "网络请求失败，请重试");
        }

    }


    public abstract void onCreate();

    public abstract void initView();

    public abstract void initClick();

    public abstract void initData();

    public abstract void observe();


    //隐藏软键盘
    public void hideSoftInputView() {

        InputMethodManager manager = ((InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE));

        // Hides the keyboard only when the window is not already set to hide it and some view has
        // focus, since the window token comes from the focused view.
        if (mContext.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {

            if (mContext.getCurrentFocus() != null)

                manager.hideSoftInputFromWindow(mContext.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }


    public void handleEventMsg(MyMessageEvent event) {

    }

    /**
     * EventBus 实现事件监听
     * 刷新方法 主线程中执行方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MyMessageEvent event) {
        handleEventMsg(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contentView = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 可见时加载数据
     */
    public abstract void lazyLoadData();


}
