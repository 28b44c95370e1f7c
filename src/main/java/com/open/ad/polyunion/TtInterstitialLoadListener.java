/*
 * Takes the express interstitial load result for one InterstitialAdManager request. After
 * cancelling the timeout timer it rejects an empty list or a null first ad, and in bidding mode it
 * runs the bid-floor check using the mediation manager's best ecpm. On success it hooks up the
 * download and video listeners, records the result, marks the ad ready and calls the result
 * callback. Only after that callback returns does it attach a TtInteractionListener and call
 * render. Late results after a timeout still reach AdEventTracker but not the manager's results or
 * callback.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.open.ad.polyunion.util.Log;

import java.util.List;

public class TtInterstitialLoadListener implements TTAdNative.NativeExpressAdListener {
	public final InterstitialAdManager manager;
	public final Context context;

	public TtInterstitialLoadListener(InterstitialAdManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void onError(int i, String s) {
		Log.i("TT InterstialAd 请求失败" + i + s);
		// Cancelled first so the timer cannot fire while this result is handled.
		manager.cancelTimer();
		AdEventTracker.getInstance().reportLoadFailure(InterstitialAdManager.getAdInfo(manager), "40000", "onError: " + i + s);
		if (manager.timedOut.get()) return;

		InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), "onError: " + i + s);
		if (InterstitialAdManager.getCallback(manager) != null)
			InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), null, "TT onError: " + i + s, manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
		manager.cancelTimer();
		// A null or empty list counts as a failure, and only the first ad is kept.
		if (ad == null || ad.size() == 0) {
			AdEventTracker.getInstance().reportLoadFailure(InterstitialAdManager.getAdInfo(manager), "40000", "onNativeExpressAdLoad: ads null");
			if (manager.timedOut.get()) return;
			InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), "onNativeExpressAdLoad: ads null");
			if (InterstitialAdManager.getCallback(manager) != null)
				InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), null, "40010 onNativeExpressAdLoad: ads null", manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
			return;
		}
		InterstitialAdManager.setTtExpressAd(manager, ad.get(0));
		// A null first element fails the same way, with the same message.
		if (InterstitialAdManager.getTtExpressAd(manager) == null) {
			AdEventTracker.getInstance().reportLoadFailure(InterstitialAdManager.getAdInfo(manager), "40000", "onNativeExpressAdLoad: ads null");
			if (manager.timedOut.get()) return;
			InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), "onNativeExpressAdLoad: ads null");
			if (InterstitialAdManager.getCallback(manager) != null)
				InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), null, "40010 onNativeExpressAdLoad: ads null", manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
			return;
		}
		if (InterstitialAdManager.getAdInfo(manager).getBiddingType() == 2 && InterstitialAdManager.getAdInfo(manager).getBidMode() == 1) {
			// The price defaults to 0 when the best ecpm text is empty, and non-numeric text makes
			// Float.parseFloat throw NumberFormatException.
			float price = 0;
			if (!TextUtils.isEmpty(InterstitialAdManager.getTtExpressAd(manager).getMediationManager().getBestEcpm().getEcpm())) {
				price = Float.parseFloat(InterstitialAdManager.getTtExpressAd(manager).getMediationManager().getBestEcpm().getEcpm());
			}
			// In bidding mode the ecpm always becomes this price divided by 100, e.g. "1500" gives
			// 15.0; outside bidding the configured ecpm is kept.
			InterstitialAdManager.getAdInfo(manager).setEcpm(price / 100f);
			// The bid wins only if the price is strictly above both the floor and the minimum
			// ecpm. With no price, 0.0 loses whenever the floor is 0 or more, and it gets the
			// below-floor reason only when the floor is positive.
			if (!(price / 100f > InterstitialAdManager.getAdInfo(manager).getBidFloor() && price / 100f > InterstitialAdManager.getAdInfo(manager).getMinEcpm())) {
				String bidReason = "Bidding failure";
				if (price / 100f < InterstitialAdManager.getAdInfo(manager).getBidFloor()) {
					bidReason = "Bidding failure :竞价价格小于最低价";
				}
				// A lost bid is still reported to the tracker as a load success.
				AdEventTracker.getInstance().reportLoadSuccess(InterstitialAdManager.getAdInfo(manager));
				if (manager.timedOut.get()) return;
				InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), bidReason);
				Log.i("KS interstialAd onNoAD" + bidReason);
				if (InterstitialAdManager.getCallback(manager) != null)
					InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), null, "KS interstialAd onNoAD: " + bidReason, manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
				return;
			}
			InterstitialAdManager.getAdInfo(manager).setBidWin(true);
		}
		// The download and video listeners are attached to the ad before it is reported ready.
		InterstitialAdManager.listenExpressDownload(manager, InterstitialAdManager.getTtExpressAd(manager));
		InterstitialAdManager.setVideoListener(manager, InterstitialAdManager.getTtExpressAd(manager));
		Log.i("TT InterstialAd onAdReady 请求成功" + InterstitialAdManager.getAdInfo(manager).getEcpm());
		InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), "success");
		AdEventTracker.getInstance().reportLoadSuccess(InterstitialAdManager.getAdInfo(manager));
		InterstitialAdManager.setAdReady(manager, true);
		if (InterstitialAdManager.getCallback(manager) != null)
			InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), InterstitialAdManager.getAdView(manager), "", manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
		// The interaction listener and the render call come after the callback, and render results
		// arrive on TtInteractionListener's render methods.
		InterstitialAdManager.getTtExpressAd(manager).setExpressInteractionListener(new TtInteractionListener(TtInterstitialLoadListener.this));
		InterstitialAdManager.getTtExpressAd(manager).render();
	}
}
