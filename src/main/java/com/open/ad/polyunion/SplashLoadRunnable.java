/*
 * Starts one IFLYSplashAd load for a SplashAdLoader on the given activity. It reports the request,
 * then creates the ad with an IflySplashListener bound to this runnable and stores it on the
 * loader. Finally it sets the ad's parameters and calls loadAd. The listener reads this runnable's
 * loader and activity in its callbacks.
 */
package com.open.ad.polyunion;

import android.app.Activity;

import com.open.ad.polyunion.util.Log;
import com.shu.priory.IFLYSplashAd;

public class SplashLoadRunnable implements Runnable{

    public final Activity activity;
    public final SplashAdLoader splashAdLoader;

    public SplashLoadRunnable(SplashAdLoader splashAdLoader, Activity activity) {
        this.splashAdLoader = splashAdLoader;
        this.activity = activity;
    }


    @Override
    public void run() {
        Log.i("IFly splashad 开始请求----" + SplashAdLoader.getAdData(splashAdLoader).getSlotId());
        AdEventTracker.getInstance().reportRequest(SplashAdLoader.getAdData(splashAdLoader));
        // The ad is stored on the loader before any parameter is set, because each later line
        // fetches it back through getIflySplashAd.
        SplashAdLoader.setIflySplashAd(splashAdLoader, new IFLYSplashAd(activity, SplashAdLoader.getAdData(splashAdLoader).getSlotId(), new IflySplashListener(this)));
        SplashAdLoader.getIflySplashAd(splashAdLoader).setParameter("oaid", DeviceInfoUtil.getOaid());
        SplashAdLoader.getIflySplashAd(splashAdLoader).setParameter("count_down", 5);
        SplashAdLoader.getIflySplashAd(splashAdLoader).setParameter("download_alert", SplashAdLoader.getRequestConfig(splashAdLoader).isShowDownloadConfirmDialog());
        // Settle type is sent as "1" only when it is 1 and as "0" for any other value; the bid
        // floor is sent as its string form, so 2.5 becomes "2.5".
        SplashAdLoader.getIflySplashAd(splashAdLoader).setParameter("settle_type", SplashAdLoader.getAdData(splashAdLoader).getSettleType() == 1 ? "1" : "0");
        SplashAdLoader.getIflySplashAd(splashAdLoader).setParameter("bid_floor", "" + SplashAdLoader.getAdData(splashAdLoader).getBidFloor());
        SplashAdLoader.getIflySplashAd(splashAdLoader).setParameter("splash_interaction_disable", SplashAdLoader.getAdData(splashAdLoader).isSplashInteractionDisabled());
        SplashAdLoader.getIflySplashAd(splashAdLoader).loadAd();
    }

}
