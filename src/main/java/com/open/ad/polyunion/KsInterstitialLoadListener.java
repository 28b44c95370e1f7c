/*
 * Takes the Kuaishou interstitial load result for one InterstitialAdManager request and turns it
 * into a recorded result plus a call to the manager's result callback. The timeout timer is
 * cancelled first. An empty list or a null first ad is rejected, the ecpm is taken from the ad's
 * price, and the bid-floor check runs in bidding mode. On success a KsInteractionListener is
 * attached so that show, click and dismiss events reach the app. The timedOut flag decides whether
 * a late result still reaches the manager, while tracker reports go out either way.
 */
package com.open.ad.polyunion;

import android.content.Context;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.open.ad.polyunion.util.Log;

import java.util.List;

public class KsInterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
	public final InterstitialAdManager manager;
	public final Context context;

	public KsInterstitialLoadListener(InterstitialAdManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void onError(int i, String s) {
		// Cancelled first so the timer cannot fire while this result is handled.
		manager.cancelTimer();
		// The code and message are joined with no separator, e.g. 5 and "no ad" give "onError: 5no
		// ad".
		AdEventTracker.getInstance().reportLoadFailure(InterstitialAdManager.getAdInfo(manager), "40000", "onError: " + i + s);

		if (manager.timedOut.get()) return;
		Log.i("KS interstialAd onError:失败 " + i + "-" + s);
		InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), "KS interstialAd onError: " + i + "-" + s);
		if (InterstitialAdManager.getCallback(manager) != null)
			InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), null, "Ks Interstial onError: " + i + s, manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
	}

	@Override
	public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
		manager.cancelTimer();
		// A null or empty list counts as a failure, and only the first ad of a longer list is
		// used.
		if (ads == null || ads.size() == 0) {
			AdEventTracker.getInstance().reportLoadFailure(InterstitialAdManager.getAdInfo(manager), "40000", "KS interstialAd list null or empty");
			if (manager.timedOut.get()) return;
			InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), "KS interstialAd list null or empty");
			if (InterstitialAdManager.getCallback(manager) != null)
				InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), null, "40010 KS interstialAd list null or empty", manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
			return;
		}
		InterstitialAdManager.setKsInterstitialAd(manager, ads.get(0));
		// The first element itself may be null, which is handled as a separate failure.
		if (InterstitialAdManager.getKsInterstitialAd(manager) == null) {
			AdEventTracker.getInstance().reportLoadFailure(InterstitialAdManager.getAdInfo(manager), "40000", "KS interstialAd return null");
			if (manager.timedOut.get()) return;
			InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), "KS interstialAd return null");
			if (InterstitialAdManager.getCallback(manager) != null)
				InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), null, "40010KS interstialAd return null", manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
			return;
		}
		// A positive price replaces the configured ecpm, e.g. 1500 becomes 15.0, while zero or
		// less keeps the configured value.
		if (InterstitialAdManager.getKsInterstitialAd(manager).getECPM() > 0) {
			InterstitialAdManager.getAdInfo(manager).setEcpm(InterstitialAdManager.getKsInterstitialAd(manager).getECPM() / 100f);
		}
		if (InterstitialAdManager.getAdInfo(manager).getBiddingType() == 2 && InterstitialAdManager.getAdInfo(manager).getBidMode() == 1) {
			// In bidding mode the price always overwrites the ecpm, even when it is zero.
			InterstitialAdManager.getAdInfo(manager).setEcpm(InterstitialAdManager.getKsInterstitialAd(manager).getECPM() / 100f);
			// The bid wins only if the price is strictly above both the bid floor and the minimum
			// ecpm. A price exactly at the floor fails with the plain reason, because it is
			// neither above nor below it.
			if (!(InterstitialAdManager.getKsInterstitialAd(manager).getECPM() / 100f > InterstitialAdManager.getAdInfo(manager).getBidFloor() && InterstitialAdManager.getKsInterstitialAd(manager).getECPM() / 100f > InterstitialAdManager.getAdInfo(manager).getMinEcpm())) {
				String bidReason = "Bidding failure";
				if (InterstitialAdManager.getKsInterstitialAd(manager).getECPM() / 100f < InterstitialAdManager.getAdInfo(manager).getBidFloor()) {
					bidReason = "Bidding failure :竞价价格小于最低价";
				}
				// A lost bid still counts as a load success for the tracker.
				AdEventTracker.getInstance().reportLoadSuccess(InterstitialAdManager.getAdInfo(manager));
				if (manager.timedOut.get()) return;
				InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), bidReason);
				Log.i("KS interstialAd onNoAD" + bidReason);
				if (InterstitialAdManager.getCallback(manager) != null)
					InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), null, "KS interstialAd onNoAD: " + bidReason, manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
				return;
			} else {
				InterstitialAdManager.getAdInfo(manager).setBidWin(true);
				// The winning ecpm goes back to the ad times 100 and cut to an int, e.g. 15.0
				// becomes 1500.
				InterstitialAdManager.getKsInterstitialAd(manager).setBidEcpm((int) (InterstitialAdManager.getAdInfo(manager).getEcpm() * 100));
			}
		}
		Log.i("KS interstialAd 请求成功" + InterstitialAdManager.getAdInfo(manager).getEcpm());
		InterstitialAdManager.addResult(manager, InterstitialAdManager.getAdInfo(manager), "success");
		AdEventTracker.getInstance().reportLoadSuccess(InterstitialAdManager.getAdInfo(manager));
		// The interaction listener and the ready flag are both set before the callback runs.
		InterstitialAdManager.getKsInterstitialAd(manager).setAdInteractionListener(new KsInteractionListener(KsInterstitialLoadListener.this));
		InterstitialAdManager.setAdReady(manager, true);
		if (InterstitialAdManager.getCallback(manager) != null)
			InterstitialAdManager.getCallback(manager).onResult(InterstitialAdManager.getAdInfo(manager), InterstitialAdManager.getAdView(manager), "", manager.timedOut.get(), InterstitialAdManager.nextReportSeq(manager));
	}

	@Override
	public void onRequestResult(int i) {
		// Only logs the request result.
		Log.i("KS interstialAd onRequestResult" + i);
	}
}
