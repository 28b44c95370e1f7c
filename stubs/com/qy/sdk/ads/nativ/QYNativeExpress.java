/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.nativ;

import android.app.Activity;

import com.qy.sdk.ads.QYAd;

import java.util.ArrayList;
import java.util.List;

public class QYNativeExpress {
    private final Activity activity;
    private final String posId;
    private final QYNativeExpressLoadListener listener;

    public QYNativeExpress(Activity activity, String posId, QYNativeExpressLoadListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadExpressAD() {
        standin.AdStandIn.post(() -> {
            if (QYAd.noAd()) { listener.onFailed(QYAd.noAdError()); return; }
            List<QYNativeExpressData> list = new ArrayList<>();
            list.add(new QYNativeExpressData(activity, posId));
            listener.onADLoaded(list);
        });
    }
}
