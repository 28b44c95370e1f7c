/*
 * Adds a content-click callback to the app's dialog base and widens bottom dialogs to the full
 * window width once they are created.
 */
package com.quabelio.qckj.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * The app's dialog base (djx.base.BaseDialog) with the content-click callback that the pop
 * dialogs report to; bottom dialogs span the window's width.
 */
public abstract class BaseDialog extends com.quabelio.qckj.djx.base.BaseDialog {
    /**
     * Null until setOnContentClickCallback runs; subclasses read it directly to report a clicked
     * value.
     */
    protected OnContentClickCallback onContentClickCallback;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which leaves getWindow() possibly null, hence the check;
        // isBottom() comes from the base class.
        if (isBottom() && getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnContentClickCallback(OnContentClickCallback onContentClickCallback) {
        this.onContentClickCallback = onContentClickCallback;
    }

    /**
     * Receives the chosen content as a string.
     */
    public interface OnContentClickCallback {
        void onContentClick(String content);
    }
}
