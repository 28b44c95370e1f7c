// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.common.Ilistener;

import com.wangmai.common.nativepot.NativeWMResponse;

public interface XAdNativePotListener {
    void onAdRequest();
    void onNoAd(String msg);
    void onNativePresent(NativeWMResponse response);
    void onExposure();
    void onClick();
}
