/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.nativ;

import android.content.Context;

import com.qy.sdk.ads.QYAd;

import java.util.ArrayList;
import java.util.List;

public class QYNativeRender {
    private final String posId;
    private final QYNativeLoadListener listener;

    public QYNativeRender(Context context, String posId, QYNativeLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setDownloadConfirmStatus(int status) { }

    public void loadFeedAD() {
        standin.AdStandIn.post(() -> {
            if (QYAd.noAd()) { listener.onFailed(QYAd.noAdError()); return; }
            List<QYNativeRenderData> list = new ArrayList<>();
            list.add(new QYNativeRenderData(posId));
            listener.onADLoaded(list);
        });
    }
}
