// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.fl.saas.base.interfaces;

import android.view.View;

import com.fl.saas.config.exception.YdError;

public interface AdViewBannerListener {
    void onReceived(View view);
    void onAdFailed(YdError error);
    void onAdExposure();
    void onAdClick(String url);
    void onClosed();
}
