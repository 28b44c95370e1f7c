// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.fl.saas.api.mixNative;

import com.fl.saas.config.exception.YdError;

public interface NativeLoadListener {
    void onNativeAdLoaded(NativeAd ad);

    void onAdFailed(YdError error);
}
