/*
 * Stand-in for XPopup's BottomPopupView (com.lxj.xpopup, served only from JitPack): a popup whose
 * layout sits at the bottom of the window.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        // Only the gravity differs here; XPopup's BottomPopupView also slides in and can be
        // dragged down to dismiss.
        return Gravity.BOTTOM;
    }
}
