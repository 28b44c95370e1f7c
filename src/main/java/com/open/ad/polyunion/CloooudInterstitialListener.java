/*
 * Adapts the Cloooud ad view callbacks to the shared InterstitialAdManager. Load results are
 * checked against the manager's timer and, in bidding mode, against the floor prices. They are
 * then written into the manager's ad info and handed to its result callback. Show, click and
 * dismiss events are reported to AdEventTracker at once and passed on to the app's ad listener
 * through ReportShowTask, ReportClickTask and ReportDismissTask, which AsyncTaskRunner runs. The
 * handlers share the ad info held by the manager, and onAdShow reads the ad id and ecpm that
 * onAdReady stores there.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.cloooud.api.listener.CAdViewListener;
import com.open.ad.polyunion.util.Log;

import java.util.ArrayList;

public class CloooudInterstitialListener implements CAdViewListener {
	/**
	 * Manager whose ad info, callback, ad listener and timeout flag every handler uses; the Report
	 * tasks reach it through this field.
	 */
	public final InterstitialAdManager manager;
	public final Context context;

	public CloooudInterstitialListener(InterstitialAdManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void onAdShow() {
		// Only when a track URL is set, it is sent with the ecpm times 100 as text, e.g. ecpm 15.0
		// becomes "1500.0" because String.valueOf prints a float with a decimal.
		if (!TextUtils.isEmpty(InterstitialAdManager.getAdInfo(manager).getTrackUrl())) {
			AdTrackInfo adTrackInfo = new AdTrackInfo(InterstitialAdManager.getAdInfo(manager).getAdId(), 0, 0, 0, 0, 0, 0, 0, 0);
			ArrayList<String> list = new ArrayList<>();
			list.add(InterstitialAdManager.getAdInfo(manager).getTrackUrl());
			String ecpm = String.valueOf(InterstitialAdManager.getAdInfo(manager).getEcpm() * 100);
			GlobalConfig.reportTrack(context, list, ecpm, adTrackInfo);
		}
		// The show is reported to the tracker inline, while the app's listener hears of it only
		// when AsyncTaskRunner runs the task.
		AdEventTracker.getInstance().reportShow(InterstitialAdManager.getAdInfo(manager));
		AsyncTaskRunner.execute(new ReportShowTask(this));
	}

	@Override
	public void onAdClick(String s) {
		AdEventTracker.getInstance().reportClick(InterstitialAdManager.getAdInfo(manager));
		AsyncTaskRunner.execute(new ReportClickTask(this));
	}

	@Override
	public void onAdReady(AdInfo2 adInfo2) {
		Log.i("adx loadCloooudInterstialAd 请求成功: " + adInfo2.price);
		// The timeout timer is stopped first; if it already fired, timedOut is set and each result
		// path below returns before touching the manager's results or callback.
		manager.cancelTimer();
		// The price is divided by 100 into the ecpm, e.g. price 1500 gives 15.0.
		InterstitialAdManager.getAdInfo(manager).setEcpm(adInfo2.price / 100.0f);
		if (InterstitialAdManager.getAdInfo(manager).getBiddingType() == 2 && InterstitialAdManager.getAdInfo(manager).getBidMode() == 1) {
			InterstitialAdManager.getAdInfo(manager).setEcpm(adInfo2.price / 100.0f);
			// The bid wins only if the scaled price is strictly above both the bid floor and the
			// minimum ecpm. For example, with floor 10, minimum 12 and price 1100, the value 11.0
			// fails with the plain reason, since it is not below the floor.
			if (!(adInfo2.price / 100.0f > InterstitialAdManager.getAdInfo(manager).getBidFloor() && adInfo2.price / 100.0f > InterstitialAdManager.getAdInfo(manager).getMinEcpm())) {
				String bidReason = "Bidding failure";
				if (adInfo2.price / 100.0f < InterstitialAdManager.getAdInfo(manager).getBidFloor()) {
					bidReason = "Bidding failure :竞价价格小于最低价";
				}
				// On a lost bid the notice URL, if any, is reported with the raw unscaled price,
				// e.g. "1100".
				if (!TextUtils.isEmpty(adInfo2.noticeUrl)) {
					AdTrackInfo adTrackInfo = new AdTrackInfo(adInfo2.adKey, 0, 0, 0, 0, 0, 0, 0, 0);
					ArrayList<String> list = new ArrayList<>();
					list.add(adInfo2.noticeUrl);
					String ecpm = adInfo2.price + "";
					GlobalConfig.reportTrack(context, list, ecpm, adTrackInfo);
				}
				AdEventTracker.getInstance().reportLoadSuccess(InterstitialAdManager.getAdInfo(manager));

				// Load success still reaches the tracker, but after a timeout the manager's
				// results and callback are left alone.
				if (manager.timedOut.get()) return;
				InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), bidReason);
				Log.i("Cloooud interstialAd onNoAD" + bidReason);
				// A lost bid reaches the callback with a null view and the reason text.
				if (InterstitialAdManager.getCallback(manager) != null)
					InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), null, "Cloooud interstialAd onNoAD: " + bidReason, manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
				return;

			} else {
				InterstitialAdManager.getAdInfo(manager).setBidWin(true);
			}
		}

		AdEventTracker.getInstance().reportLoadSuccess(InterstitialAdManager.getAdInfo(manager));
		// Copies the creative, id, win, loss and notice URLs and the key from the response, so
		// later show tracking can read them from the ad info.
		InterstitialAdManager.getAdInfo(manager).setCreativeUrl(adInfo2.creativeUrl);
		InterstitialAdManager.getAdInfo(manager).setAdId(adInfo2.adId);
		InterstitialAdManager.getAdInfo(manager).setWinUrl(adInfo2.winUrl);
		InterstitialAdManager.getAdInfo(manager).setLossUrl(adInfo2.lossUrl);
		InterstitialAdManager.getAdInfo(manager).setNoticeUrl(adInfo2.noticeUrl);
		InterstitialAdManager.getAdInfo(manager).setAdKey(adInfo2.adKey);

		if (manager.timedOut.get()) return;
		// The ready flag and the success callback are set in ReportLoadSuccessTask, so they run
		// after this method instead of inside it.
		AsyncTaskRunner.execute(new ReportLoadSuccessTask(this));
	}

	@Override
	public void onPlayCompleted() {
		// no-op
	}

	@Override
	public void onAdDismissed() {
		AdEventTracker.getInstance().reportDismiss(InterstitialAdManager.getAdInfo(manager));
		AsyncTaskRunner.execute(new ReportDismissTask(this));
	}

	@Override
	public void onAdFailed(String reason) {
		Log.i("adx loadCloooudInterstialAd 请求失败: " + reason);
		manager.cancelTimer();
		// The tracker always gets a fixed code and message, while the manager's results and
		// callback get the SDK's own reason.
		AdEventTracker.getInstance().reportLoadFailure(InterstitialAdManager.getAdInfo(manager), "40000", "dspInfo null");
		if (manager.timedOut.get()) return;

		InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), reason);
		if (InterstitialAdManager.getCallback(manager) != null)
			InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), null, " Interstial " + reason, manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
	}

	@Override
	public void onAdSkip() {
		// no-op
	}

	@Override
	public void onAdSwitch() {
		// no-op
	}
}
