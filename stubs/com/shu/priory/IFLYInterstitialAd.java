/* Stand-in for the iFly ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.shu.priory;

import android.content.Context;

public class IFLYInterstitialAd extends IFLYBannerAd {
    IFLYInterstitialAd(Context context, String adUnitId) { super(context, adUnitId); }

    public static IFLYInterstitialAd createInterstitialAd(Context context, String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? null : new IFLYInterstitialAd(context, adUnitId);
    }
}
