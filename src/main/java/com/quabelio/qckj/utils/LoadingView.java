/*
 * Manages one overlay that covers a container while work runs, then shows a success or fail icon
 * before removing itself. init must be called first: it inflates the overlay from the container's
 * context without attaching it, and every show method uses the views it finds. showLoading
 * attaches the overlay if it is detached. showSuccess and showFail swap the spinner for an icon
 * and call showComplete one second later, which detaches the overlay. The show methods catch
 * Throwable and print it, so a call made before init fails without effect.
 */
package com.quabelio.qckj.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qcddz.ydhbp.R;

public class LoadingView {
    private ViewGroup mViewGroup;
    private View loadView;
    private ProgressBar progressBar;
    private TextView tv;
    private ImageView iv;

    public void init(ViewGroup mViewGroup) {
        this.mViewGroup = mViewGroup;
        Context mContext = mViewGroup.getContext();
        // Passing attachToRoot false applies the container's layout params while leaving the
        // attach to showLoading.
        loadView = LayoutInflater.from(mContext).inflate(R.layout.base_loading_view, mViewGroup, false);
        loadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swallow clicks while the loading view is shown
            }
        });
        progressBar = loadView.findViewById(com.quabelio.qckj.R.id.progressBar);
        tv = loadView.findViewById(R.id.tv);
        iv = loadView.findViewById(R.id.iv);
    }

    public void showLoading() {
        try {
            // The parent check stops repeated showLoading calls from adding the same view twice,
            // which would throw.
            if (loadView.getParent() == null) {
                mViewGroup.addView(loadView);
            }
            iv.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Every show method hides tv, so text passed to setText stays invisible unless
            // something else shows tv.
            tv.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showComplete() {
        try {
            if (mViewGroup != null && loadView.getParent() != null) {
                mViewGroup.removeView(loadView);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showSuccess() {
        try {
            iv.setImageResource(R.mipmap.base_load_success);
            iv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            // The removal is posted on the overlay one second later and is never cancelled. If
            // showLoading runs inside that second, the overlay is still removed when the callback
            // fires.
            loadView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showComplete();
                }
            }, 1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showFail() {
        try {
            iv.setImageResource(R.mipmap.base_load_fail);
            iv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            loadView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showComplete();
                }
            }, 1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setText(String text) {
        if (tv != null) {
            tv.setText(text);
        }
    }
}
