/* Stand-in for the Tanx ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.alimm.tanx.core.ad.ad.template.rendering.splash;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.request.TanxError;

public interface ITanxSplashExpressAd extends ITanxAd {
    interface OnSplashAdListener {
        void onAdRender(ITanxSplashExpressAd ad);
        void onAdShow();
        void onAdClicked();
        void onAdShake();
        void onAdFinish();
        void onAdClosed();
        void onShowError(TanxError error);
    }

    void setOnSplashAdListener(OnSplashAdListener l);
    View getAdView();
}
