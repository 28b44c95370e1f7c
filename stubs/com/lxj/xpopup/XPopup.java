/*
 * Stand-in for XPopup (com.lxj.xpopup, served only from JitPack): the builder that hands a popup
 * view its options and shows it over the activity. Called members only.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        /** Gives the popup its options; only a popup built here can be shown. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = new BasePopupView.PopupInfo(dismissOnBackPressed, dismissOnTouchOutside);
            return popupView;
        }
    }
}
