// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.common.nativepot;

import android.view.View;

public class WMVideoBean {
    private final View view;
    private final WMVideoControl control;

    WMVideoBean(View view, WMVideoControl control) {
        this.view = view;
        this.control = control;
    }

    public View getVideoView() {
        return view;
    }

    public WMVideoControl getVideoControl() {
        return control;
    }
}
