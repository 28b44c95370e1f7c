/* Stand-in for the iFly ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.shu.priory;

import android.content.Context;

/** A native (self-render) ad: loads like the banner, and has texts instead of a view of its own. */
public class IFLYNativeAd extends IFLYBannerAd {
    public IFLYNativeAd(Context context, String adUnitId) { super(context, adUnitId); }

    public String getTitle() { return "ifly ad " + adUnitId; }
    public String getDesc() { return "ifly native ad"; }
}
