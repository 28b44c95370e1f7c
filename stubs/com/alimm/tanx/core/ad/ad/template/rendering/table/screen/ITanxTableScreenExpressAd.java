/* Stand-in for the Tanx ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.alimm.tanx.core.ad.ad.template.rendering.table.screen;

import android.app.Activity;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxError;

public interface ITanxTableScreenExpressAd extends ITanxAd {
    interface OnTableScreenAdListener {
        void onAdShow(ITanxAd ad);
        void onAdClicked(TanxAdView view, ITanxAd ad);
        void onAdShake();
        void onAdClose();
        void onError(TanxError error);
    }

    void setOnTableScreenAdListener(OnTableScreenAdListener l);
    void showAd(Activity activity);
}
