/*
 * Base for dialogs whose subclasses supply a layout id and may override placement and dim. Dialog
 * calls onCreate once, before the first show. It sets the layout, sizes the window to its content,
 * places it, and then runs the subclass hooks. isTop is checked before isBottom, so a subclass
 * answering true to both is shown at the top.
 */
package com.quabelio.qckj.djx.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.quabelio.qckj.djx.R;

/**
 * A dialog built on its first show(): content view, window place and dim, then initView() and initDatas().
 * Buttons report to onClickCallback with a type number.
 */
public abstract class BaseDialog extends Dialog {

    public interface OnClickCallback {
        void onClickType(int type);
    }

    /**
     * Stays null until setOnClickCallback is called.
     */
    protected OnClickCallback onClickCallback;

    public BaseDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(isTop() ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                    : isBottom() ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
            // 0.6 by default, on a scale where 0 leaves the content behind undimmed and 1 blacks
            // it out.
            window.setDimAmount(setBackgroundDimAlpha());
        }
        initView();
        initDatas();
    }

    protected abstract int getContentView();

    protected void initView() {
    }

    protected void initDatas() {
    }

    protected boolean isCenter() {
        return !isTop() && !isBottom();
    }

    protected boolean isTop() {
        return false;
    }

    protected boolean isBottom() {
        return false;
    }

    protected float setBackgroundDimAlpha() {
        return 0.6f;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }
}
