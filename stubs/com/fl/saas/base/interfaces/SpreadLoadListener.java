// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.fl.saas.base.interfaces;

import android.view.ViewGroup;

public interface SpreadLoadListener {
    void onSpreadLoaded(SpreadAd ad);

    interface SpreadAd {
        double getEcpm();

        boolean isAdReady();

        void show(ViewGroup container);
    }
}
