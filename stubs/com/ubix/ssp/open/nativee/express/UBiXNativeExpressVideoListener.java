// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open.nativee.express;

import com.ubix.ssp.open.AdError;

public interface UBiXNativeExpressVideoListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onVideoProgressUpdate(long total, long current);

    void onVideoError(AdError error);
}
