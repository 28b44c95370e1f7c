/* Stand-in for the JD ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.jd.ad.sdk.feed;

import android.view.View;

public interface JADFeedListener {
    void onLoadSuccess();
    void onLoadFailure(int code, String msg);
    void onRenderSuccess(View view);
    void onRenderFailure(int code, String msg);
    void onExposure();
    void onClick();
    void onClose();
}
