// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.common.Ilistener;

import android.view.View;

public interface XAdNativeExpressListener {
    void onAdRequest();
    void onNoAd(String msg);
    void onRenderSuccess(View view, int width, int height);
    void onADIsVideo(boolean isVideo);
    void onExposure();
    void onClick();
    void onAdClose();
}
