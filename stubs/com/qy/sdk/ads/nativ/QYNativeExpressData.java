/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads.nativ;

import android.content.Context;
import android.view.View;

import com.qy.sdk.ads.QYAd;

public class QYNativeExpressData extends QYAd {
    public final View view;

    QYNativeExpressData(Context context, String posId) { view = standin.AdStandIn.view(context, "mx", posId); }

    public View getExpressView() { return view; }
}
