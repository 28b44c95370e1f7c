/*
 * Passes Kuaishou interstitial interaction events to AdEventTracker and to the app's ad listener,
 * which is held by the manager of the given KsInterstitialLoadListener. Dismissal is reported from
 * onPageDismiss, while onAdClosed and onSkippedAd only log.
 */
package com.open.ad.polyunion;

import com.kwad.sdk.api.KsInterstitialAd;
import com.open.ad.polyunion.util.Log;

public class KsInteractionListener implements KsInterstitialAd.AdInteractionListener {
	public final KsInterstitialLoadListener loader;

	public KsInteractionListener(KsInterstitialLoadListener loader) {
		this.loader = loader;
	}

	@Override
	public void onAdClicked() {
		Log.i("KS interstialAd onAdClicked 点击");
		AdEventTracker.getInstance().reportClick(InterstitialAdManager.getAdInfo(loader.manager));
		// Each forward checks the app listener for null at call time, since none may be set.
		if (InterstitialAdManager.getAdListener(loader.manager) != null) {
			InterstitialAdManager.getAdListener(loader.manager).onAdClick();
		}
	}

	@Override
	public void onAdShow() {
		Log.i("KS interstialAd onAdPresent 展示");
		AdEventTracker.getInstance().reportShow(InterstitialAdManager.getAdInfo(loader.manager));
		if (InterstitialAdManager.getAdListener(loader.manager) != null) {
			// The show goes through notifyAdShow with the loader's context and the ad info, not
			// through a direct listener call.
			InterstitialAdManager.notifyAdShow(loader.manager, loader.context, InterstitialAdManager.getAdInfo(loader.manager), InterstitialAdManager.getAdListener(loader.manager));
		}
	}

	@Override
	public void onAdClosed() {
		Log.i("KS interstitialAD onAdClosed 关闭");
	}

	@Override
	public void onPageDismiss() {
		Log.i("KS interstitialAD onPageDismiss");
		AdEventTracker.getInstance().reportDismiss(InterstitialAdManager.getAdInfo(loader.manager));
		if (InterstitialAdManager.getAdListener(loader.manager) != null) {
			InterstitialAdManager.getAdListener(loader.manager).onAdDismissed("");
		}
	}

	@Override
	public void onVideoPlayError(int i, int i1) {
		if (InterstitialAdManager.getAdListener(loader.manager) != null) {
			// Both error codes are joined by three dashes, e.g. 3 and 7 give "...onVideoPlayError:
			// 3---7". The tracker is not told of this failure.
			InterstitialAdManager.getAdListener(loader.manager).onAdFailed("KS interstialAd onVideoPlayError: " + i + "---" + i1);
		}
	}

	@Override
	public void onVideoPlayEnd() {
		// no-op
	}

	@Override
	public void onVideoPlayStart() {
		// no-op
	}

	@Override
	public void onSkippedAd() {
		Log.i("KS interstialAd onSkippedAd");
	}
}
