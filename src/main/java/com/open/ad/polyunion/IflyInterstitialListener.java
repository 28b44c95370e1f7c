/*
 * Handles iFly interstitial events for an IflyInterstitialLoader, whose manager holds the loaded
 * iFly ad, the shared ad info and the app's callbacks. A received ad takes its price as ecpm, may
 * have to pass a bid-floor check, and is then recorded and handed to the result callback with the
 * manager itself as the view. Failures go the same way with a null view, unless the manager's
 * timer has already fired. Exposure, click and close events are reported to AdEventTracker and
 * passed straight to the app's ad listener, and download prompts go to AdSdkHelper.
 */
package com.open.ad.polyunion;

import android.widget.Toast;

import com.open.ad.polyunion.util.Log;
import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.download.DownLoadDialogCallback;
import com.shu.priory.listener.IFLYAdListener;

public class IflyInterstitialListener implements IFLYAdListener {
	public final IflyInterstitialLoader loader;
	/**
	 * Set on the first close so that repeated onAdClose calls are ignored, and cleared on each
	 * exposure so that the next show can close once more.
	 */
	public boolean closed;

	public IflyInterstitialListener(IflyInterstitialLoader loader) {
		this.loader = loader;
		this.closed = false;
	}

	public void onAdReceive() {
		Log.i("IFly loadInterstitial 请求成功:" + InterstitialAdManager.getIflyAd(loader.manager).getPrice());
		loader.manager.cancelTimer();
		// A NaN price leaves the ecpm already in the ad info unchanged.
		if (!Double.isNaN(InterstitialAdManager.getIflyAd(loader.manager).getPrice())) {
			InterstitialAdManager.getAdInfo(loader.manager).setEcpm((float) InterstitialAdManager.getIflyAd(loader.manager).getPrice());
		}
		AdEventTracker.getInstance().reportLoadSuccess(InterstitialAdManager.getAdInfo(loader.manager));
		// When the bidding type is 2 and the bid mode is 1, the ecpm must be strictly above the
		// bid floor, so a value equal to the floor loses. The minimum ecpm is not checked here.
		if (InterstitialAdManager.getAdInfo(loader.manager).getBiddingType() == 2 && InterstitialAdManager.getAdInfo(loader.manager).getBidMode() == 1) {
			if (!(InterstitialAdManager.getAdInfo(loader.manager).getEcpm() > InterstitialAdManager.getAdInfo(loader.manager).getBidFloor())) {
				// The loss notification is sent before the timeout check, so it goes out even when
				// the result itself is dropped.
				loader.manager.sendBiddingNotification(false, 2);
				if (loader.manager.timedOut.get()) return;
				InterstitialAdManager.addResult(loader.manager, InterstitialAdManager.getAdInfo(loader.manager), "Bidding failure :竞价价格小于最低价");
				if (InterstitialAdManager.getCallback(loader.manager) != null)
					InterstitialAdManager.getCallback(loader.manager).onResult(InterstitialAdManager.getAdInfo(loader.manager), null, "IFly Interstial onNoAD: Bidding failure :竞价价格小于最低价", loader.manager.timedOut.get(), InterstitialAdManager.nextReportSeq(loader.manager));
				return;
			} else {
				InterstitialAdManager.getAdInfo(loader.manager).setBidWin(true);
			}
		}
		// The result is recorded and the callback runs before the ready flag is set, so adReady is
		// still false while the callback runs.
		InterstitialAdManager.addResult(loader.manager, InterstitialAdManager.getAdInfo(loader.manager), "success");
		InterstitialAdManager.getCallback(loader.manager).onResult(InterstitialAdManager.getAdInfo(loader.manager), loader.manager, "", loader.manager.timedOut.get(), InterstitialAdManager.nextReportSeq(loader.manager));
		InterstitialAdManager.setAdReady(loader.manager, true);
	}

	public void onAdExposure() {
		Log.i("IFly loadInterstitial onAdExposure");
		closed = false;
		AdEventTracker.getInstance().reportShow(InterstitialAdManager.getAdInfo(loader.manager));
		if (InterstitialAdManager.getAdListener(loader.manager) != null) {
			InterstitialAdManager.notifyAdShow(loader.manager, loader.context, InterstitialAdManager.getAdInfo(loader.manager), InterstitialAdManager.getAdListener(loader.manager));
		}
	}

	public void onAdClick() {
		Log.i("IFly loadInterstitial onAdClick");
		AdEventTracker.getInstance().reportClick(InterstitialAdManager.getAdInfo(loader.manager));
		if (InterstitialAdManager.getAdListener(loader.manager) != null) {
			InterstitialAdManager.getAdListener(loader.manager).onAdClick();
		}
	}

	public void onAdClose() {
		if (closed) {
			return;
		}
		closed = true;
		Log.d("IFly loadInterstitial onAdClose");
		// Any dialog held by the manager is dismissed and cancelled before the dismissal is
		// reported.
		if (InterstitialAdManager.getDialog(loader.manager) != null) {
			InterstitialAdManager.getDialog(loader.manager).dismiss();
			InterstitialAdManager.getDialog(loader.manager).cancel();
		}
		AdEventTracker.getInstance().reportDismiss(InterstitialAdManager.getAdInfo(loader.manager));
		if (InterstitialAdManager.getAdListener(loader.manager) != null) {
			InterstitialAdManager.getAdListener(loader.manager).onAdDismissed("");
		}
	}

	public void onAdFailed(AdError adError) {
		Log.i("IFly loadInterstitial  请求失败: " + adError.getErrorDescription());
		loader.manager.cancelTimer();
		// The reason joins the code and message with a full-width colon, e.g. code 3 and message
		// "x" give "3：x".
		String reason = adError.getErrorCode() + "：" + adError.getMessage();
		AdEventTracker.getInstance().reportLoadFailure(InterstitialAdManager.getAdInfo(loader.manager), "40000", reason);
		if (loader.manager.timedOut.get()) return;
		InterstitialAdManager.addResult(loader.manager, InterstitialAdManager.getAdInfo(loader.manager), reason);
		if (InterstitialAdManager.getCallback(loader.manager) != null)
			InterstitialAdManager.getCallback(loader.manager).onResult(InterstitialAdManager.getAdInfo(loader.manager), null, " Interstial " + reason, loader.manager.timedOut.get(), InterstitialAdManager.nextReportSeq(loader.manager));
	}

	public boolean onShowDownloadDialog(DownloadDialogInfo downloadDialogInfo, DownLoadDialogCallback downLoadDialogCallback) {
		Log.i("IFly loadInterstitial onShowDownloadDialog");
		// Always returns true after handing the dialog info and callback to AdSdkHelper.
		AdSdkHelper.showDownloadDialog(loader.context, downloadDialogInfo, downLoadDialogCallback);
		return true;
	}

	public void onConfirm() {
		// Shows a short toast on the loader's context when the user confirms a download.
		Toast.makeText(loader.context, "开始下载...", Toast.LENGTH_SHORT).show();
	}

	public void onCancel() {
		// no-op
	}

	public void onDownloading() {
		// no-op
	}
}
