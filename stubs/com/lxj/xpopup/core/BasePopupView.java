/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, served only from JitPack): a view that,
 * once built through XPopup.Builder.asCustom, shows its layout over a dimmed activity window
 * and is a LifecycleOwner while it exists. Called members only.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public static class PopupInfo {
        final boolean dismissOnBackPressed;
        final boolean dismissOnTouchOutside;

        public PopupInfo(boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            this.dismissOnTouchOutside = dismissOnTouchOutside;
        }
    }

    public PopupInfo popupInfo;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        setBackgroundColor(Color.parseColor("#80000000"));
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo != null && popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    protected abstract int getImplLayoutId();

    /** Where the popup's layout sits in the window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void doAfterShow() {
    }

    protected void doAfterDismiss() {
    }

    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /** Shows the popup; a popup that did not come through XPopup.Builder.asCustom stays hidden. */
    public BasePopupView show() {
        Activity activity = getActivity();
        if (popupInfo == null || showing || activity == null || activity.isFinishing()) return this;
        if (!created) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            LayoutParams lp = new LayoutParams(content.getLayoutParams());
            lp.gravity = getPopupGravity();
            addView(content, lp);
            created = true;
            onCreate();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // doAfterShow runs on the next post with no show animation, unlike XPopup, which animates
        // the popup and its dim background in and calls doAfterShow once that animation ends.
        post(this::doAfterShow);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        // The view leaves the window and doAfterDismiss runs at once, unlike XPopup, which first
        // plays a dismiss animation and calls doAfterDismiss after it.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        doAfterDismiss();
    }

    public void smartDismiss() {
        dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && popupInfo != null && popupInfo.dismissOnBackPressed) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
