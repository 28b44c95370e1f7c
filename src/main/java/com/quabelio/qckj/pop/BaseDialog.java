package com.quabelio.qckj.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.quabelio.qckj.R;

/**
 * Base of the app's dialogs: the layout of getContentView() is set and its views bound while
 * show() runs (initView, then initDatas), so callers can show the dialog and then fill it.
 */
public abstract class BaseDialog extends Dialog {
    protected OnClickCallback onClickCallback;
    protected OnContentClickCallback onContentClickCallback;

    public BaseDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        Window window = getWindow();
        if (window != null) {
            if (isBottom()) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setGravity(Gravity.CENTER);
            }
        }
        initView();
        initDatas();
    }

    protected void initView() {
    }

    protected void initDatas() {
    }

    protected abstract int getContentView();

    protected boolean isCenter() {
        return false;
    }

    protected boolean isBottom() {
        return false;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public void setOnContentClickCallback(OnContentClickCallback onContentClickCallback) {
        this.onContentClickCallback = onContentClickCallback;
    }

    public interface OnClickCallback {
        void onClickType(int type);
    }

    public interface OnContentClickCallback {
        void onContentClick(String content);
    }
}
