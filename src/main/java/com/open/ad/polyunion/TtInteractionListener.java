/*
 * Handles the interaction and render events of an express interstitial. Clicks, shows and
 * dismissals are reported to AdEventTracker and passed to the app's ad listener on the manager of
 * the given TtInterstitialLoadListener. Render failure is recorded on the manager.
 */
package com.open.ad.polyunion;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtInteractionListener implements TTNativeExpressAd.AdInteractionListener {
	public final TtInterstitialLoadListener loader;

	public TtInteractionListener(TtInterstitialLoadListener loader) {
		this.loader = loader;
	}

	@Override
	public void onAdClicked(View view, int i) {
		AdEventTracker.getInstance().reportClick(InterstitialAdManager.getAdInfo(loader.manager));
		if (InterstitialAdManager.getAdListener(loader.manager) != null) {
			InterstitialAdManager.getAdListener(loader.manager).onAdClick();
		}
	}

	@Override
	public void onAdShow(View view, int i) {
		float ecpm = InterstitialAdManager.getAdInfo(loader.manager).getEcpm();
		// When the mediation manager reports a non-empty show ecpm, it replaces the ad info's ecpm
		// divided by 100, e.g. "1500" becomes 15.0, before the show is reported. Otherwise the
		// earlier ecpm stays.
		if (InterstitialAdManager.getTtExpressAd(loader.manager) != null && InterstitialAdManager.getTtExpressAd(loader.manager).getMediationManager().getShowEcpm() != null && !TextUtils.isEmpty(InterstitialAdManager.getTtExpressAd(loader.manager).getMediationManager().getShowEcpm().getEcpm())) {
			ecpm = Float.parseFloat(InterstitialAdManager.getTtExpressAd(loader.manager).getMediationManager().getShowEcpm().getEcpm());
			InterstitialAdManager.getAdInfo(loader.manager).setEcpm(ecpm / 100f);
		}
		AdEventTracker.getInstance().reportShow(InterstitialAdManager.getAdInfo(loader.manager));
		if (InterstitialAdManager.getAdListener(loader.manager) != null) {
			InterstitialAdManager.notifyAdShow(loader.manager, loader.context, InterstitialAdManager.getAdInfo(loader.manager), InterstitialAdManager.getAdListener(loader.manager));
		}
	}

	@Override
	public void onRenderFail(View view, String s, int i) {
		// A render failure is only recorded and the ad view cleared; neither the tracker nor the
		// result callback hears of it here.
		InterstitialAdManager.addResult(loader.manager, InterstitialAdManager.getAdInfo(loader.manager), "TT ExpressInterstialAd onRenderFail" + i + s);
		InterstitialAdManager.setAdView(loader.manager, (InterstitialAdManager) null);
	}

	@Override
	public void onAdDismiss() {
		AdEventTracker.getInstance().reportDismiss(InterstitialAdManager.getAdInfo(loader.manager));
		if (InterstitialAdManager.getAdListener(loader.manager) != null) {
			InterstitialAdManager.getAdListener(loader.manager).onAdDismissed("");
		}
	}

	@Override
	public void onRenderSuccess(View view, float width, float height) {
		// no-op
	}
}
