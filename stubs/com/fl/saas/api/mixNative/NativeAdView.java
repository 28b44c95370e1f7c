// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.fl.saas.api.mixNative;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
