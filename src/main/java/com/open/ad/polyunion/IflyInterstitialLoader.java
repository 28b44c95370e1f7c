/*
 * Runs as a Runnable on behalf of an InterstitialAdManager and keeps all its state on that
 * manager. It reads manager.adInfo, creates bannerLayout and the IFLYInterstitialAd on the
 * manager, sets the request parameters, and starts loadAd with an IflyInterstitialListener that
 * holds this loader. The manager's adInfo, requestConfig and callback must be set before run.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.widget.RelativeLayout;

import com.open.ad.polyunion.util.Log;
import com.shu.priory.IFLYInterstitialAd;

/** Builds the iFly interstitial and the layout that its dialog shows, then starts the load with IflyInterstitialListener. */
public class IflyInterstitialLoader implements Runnable {
    public final InterstitialAdManager manager;
    public final Context context;

    public IflyInterstitialLoader(InterstitialAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        AdDataModel.AdItem item = manager.adInfo;
        manager.bannerLayout = new RelativeLayout(context);
        manager.iflyAd = IFLYInterstitialAd.createInterstitialAd(context, item.getSlotId());
        // A null ad ends the attempt. The timer is cancelled and the error is always reported, but
        // the result is recorded and sent to the callback only if the request has not already
        // timed out.
        if (manager.iflyAd == null) {
            Log.i("IFLY loadInterstitial 创建广告失败----" + item.getSlotId());
            manager.cancelTimer();
            AdEventTracker.getInstance().reportError(item, "40000", "IFly配置不正确，请参考文档");
            if (manager.timedOut.get()) return;
            manager.addResult(item, "IFly配置不正确，请参考文档");
            // reportSeq++ passes the current sequence number and then advances it, so each answer
            // carries its own number.
            manager.callback.onResult(item, null, "IFly配置不正确，请参考文档", false, manager.reportSeq++);
            return;
        }
        manager.iflyAd.setParameter("oaid", DeviceInfoUtil.getOaid());
        manager.iflyAd.setParameter("download_alert", manager.requestConfig.isShowDownloadConfirmDialog());
        // Bid mode 1 sends settle_type "1"; any other mode sends "0".
        manager.iflyAd.setParameter("settle_type", item.getBidMode() == 1 ? "1" : "0");
        manager.iflyAd.setParameter("bid_floor", String.valueOf(item.getBidFloor()));
        // The ad view is placed in bannerLayout before loadAd starts.
        manager.bannerLayout.addView(manager.iflyAd);
        manager.iflyAd.loadAd(new IflyInterstitialListener(this));
    }
}
