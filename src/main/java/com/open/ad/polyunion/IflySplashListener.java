/*
 * Handles IFLYSplashAd callbacks for the loader held by a SplashLoadRunnable, which creates this
 * listener and starts the load. A loaded ad cancels the loader's timeout timer and takes its
 * price. Under bidding it is accepted only above the bid floor, and the ad object is told whether
 * it won or lost. Results go to the loader's result listener together with the timedOut flag.
 * Failure, exposure, click, skip and countdown-end callbacks report to AdEventTracker and call the
 * loader's view listener directly, without posting, and the runnable's activity hosts the download
 * dialog and the toast.
 */
package com.open.ad.polyunion;

import android.widget.Toast;

import com.open.ad.polyunion.util.Log;
import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.conn.SplashDataRef;
import com.shu.priory.download.DownLoadDialogCallback;
import com.shu.priory.listener.IFLYSplashListener;

public class IflySplashListener implements IFLYSplashListener {
    public final SplashLoadRunnable runnable;

    public IflySplashListener(SplashLoadRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Target of the cast in onAdLoaded. Any throwable raised while processing, including one from
     * the result listener, becomes a no-ad result that carries the exception message.
     */
    public void handleAdLoaded(SplashDataRef ref) {
        Log.i("IFly splashad " + " onAdLoaded 请求成功" + ref.getPrice() + "----" + SplashAdLoader.getAdData(runnable.splashAdLoader).getSlotId());

        try {
            runnable.splashAdLoader.cancelTimeoutTimer();
            // A NaN price leaves the stored price unchanged; any other price is stored as given,
            // with no division by 100.
            if (!Double.isNaN(ref.getPrice())) {
                SplashAdLoader.getAdData(runnable.splashAdLoader).setPrice((float) (ref.getPrice()));
            }

            // The load is reported before the bid check, so a bid that loses still counts as
            // loaded.
            AdEventTracker.getInstance().reportLoaded(SplashAdLoader.getAdData(runnable.splashAdLoader));
            if (SplashAdLoader.getAdData(runnable.splashAdLoader).getBidType() == 2 && SplashAdLoader.getAdData(runnable.splashAdLoader).getSettleType() == 1) {
                // Only a price strictly above the floor wins; a price equal to the floor loses.
                if (SplashAdLoader.getAdData(runnable.splashAdLoader).getPrice() > SplashAdLoader.getAdData(runnable.splashAdLoader).getBidFloor()) {
                    SplashAdLoader.getAdData(runnable.splashAdLoader).setBidWin(true);
                } else {
                    // The ad object is told of the loss even after a timeout; in that case only
                    // the record and the result are skipped.
                    ref.onBiddingFailure(101, "Bidding failure :竞价价格小于最低价");
                    if (!runnable.splashAdLoader.timedOut.get()) {
                        SplashAdLoader.addRecordFor(runnable.splashAdLoader, SplashAdLoader.getAdData(runnable.splashAdLoader), "Bidding failure :竞价价格小于最低价");
                        if (SplashAdLoader.getListener(runnable.splashAdLoader) != null) {
                            SplashAdLoader.getListener(runnable.splashAdLoader).onResult(SplashAdLoader.getAdData(runnable.splashAdLoader), null, "onNoAD: "
                                    + "Bidding failure :竞价价格小于最低价", runnable.splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(runnable.splashAdLoader));
                        }
                    }
                    return;
                }
            }

            // Reached for a won bid, or when no bid check applies; the ad object is told of its
            // success before the result is sent.
            SplashAdLoader.addRecordFor(runnable.splashAdLoader, SplashAdLoader.getAdData(runnable.splashAdLoader), "success");
            ref.onBiddingSuccess();
            // Without a splash container no result is sent for a successful load.
            if (SplashAdLoader.getSplashContainer(runnable.splashAdLoader) != null) {
                AdResultParams c = new AdResultParams();
                c.setSelfRef(SplashAdLoader.getSelfRef(runnable.splashAdLoader));
                c.setSplashContainer(SplashAdLoader.getSplashContainer(runnable.splashAdLoader));
                c.setIflySplashAd(SplashAdLoader.getIflySplashAd(runnable.splashAdLoader));
                SplashAdLoader.getListener(runnable.splashAdLoader).onResult(SplashAdLoader.getAdData(runnable.splashAdLoader), c, "", runnable.splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(runnable.splashAdLoader));
            }

        } catch (Throwable e) {
            if (SplashAdLoader.getListener(runnable.splashAdLoader) != null) {
                SplashAdLoader.getListener(runnable.splashAdLoader).onResult(SplashAdLoader.getAdData(runnable.splashAdLoader), null, "onNoAD: "
                        + e.getMessage(), runnable.splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(runnable.splashAdLoader));
            }
        }
    }

    @Override
    public void onAdLoaded(Object o) {
        handleAdLoaded((SplashDataRef) o);
    }

    @Override
    public void onAdFailed(AdError adError) {
        String s = adError.getErrorCode() + "：" + adError.getErrorDescription();
        Log.i("IFly SplashAd onAdFailed:请求失败 " + s);

        runnable.splashAdLoader.cancelTimeoutTimer();
        AdEventTracker.getInstance().reportError(SplashAdLoader.getAdData(runnable.splashAdLoader), "40000", s);
        // After a timeout the error is still reported, but no record or result follows.
        if (runnable.splashAdLoader.timedOut.get()) return;
        SplashAdLoader.addRecordFor(runnable.splashAdLoader, SplashAdLoader.getAdData(runnable.splashAdLoader), "IFLY SplashAd onAdFailed: " + s);
        SplashAdLoader.getListener(runnable.splashAdLoader).onResult(SplashAdLoader.getAdData(runnable.splashAdLoader), null, s, runnable.splashAdLoader.timedOut.get(), SplashAdLoader.nextRetrySeq(runnable.splashAdLoader));
    }


    @Override
    public void onAdExposure() {
        Log.i("IFly splashad onADExposure 展示");
        AdEventTracker.getInstance().reportExposure(SplashAdLoader.getAdData(runnable.splashAdLoader));
        // The runnable's activity is the context passed to notifyShowFor.
        SplashAdLoader.notifyShowFor(runnable.splashAdLoader, runnable.activity, SplashAdLoader.getAdData(runnable.splashAdLoader), SplashAdLoader.getViewListener(runnable.splashAdLoader));
    }

    @Override
    public void onAdClick() {
        Log.i("IFly splashad onADClicked 点击");
        AdEventTracker.getInstance().reportClick(SplashAdLoader.getAdData(runnable.splashAdLoader));
        SplashAdLoader.getViewListener(runnable.splashAdLoader).onAdClick();
    }

    @Override
    public void onAdSkip() {//手动点击跳过
        Log.i("IFly SplashAd onAdSkip 跳过");
        AdEventTracker.getInstance().reportClose(SplashAdLoader.getAdData(runnable.splashAdLoader));
        // A manual skip and the end of the countdown are handled alike: each reports a close and
        // dismisses with an empty reason.
        SplashAdLoader.getViewListener(runnable.splashAdLoader).onAdDismissed("");
    }

    @Override
    public void onAdTimeOver() {//倒计时结束
        AdEventTracker.getInstance().reportClose(SplashAdLoader.getAdData(runnable.splashAdLoader));
        SplashAdLoader.getViewListener(runnable.splashAdLoader).onAdDismissed("");
    }

    //应该先弹窗，点击确认后开始下载
    @Override
    public boolean onShowDownloadDialog(DownloadDialogInfo downloadDialogInfo, final DownLoadDialogCallback callback) {
        // The dialog is delegated to AdSdkHelper on the runnable's activity, together with the SDK
        // callback, and true is returned.
        AdSdkHelper.showDownloadDialog(runnable.activity, downloadDialogInfo, callback);
        return true;
    }

    @Override
    public void onDownloading() {
    }

    @Override
    public void onConfirm() {
        // Confirmation only shows a short toast on the runnable's activity; the downloading and
        // cancel callbacks do nothing.
        Toast.makeText(runnable.activity, "开始下载...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
    }

}
