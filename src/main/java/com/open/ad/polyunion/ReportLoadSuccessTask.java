/*
 * Runnable that finishes a Cloooud load by marking the manager's ad ready and then passing the ad
 * info and ad view to the result callback, if one is set.
 */
package com.open.ad.polyunion;

public class ReportLoadSuccessTask implements Runnable {
	public final CloooudInterstitialListener listener;

	public ReportLoadSuccessTask(CloooudInterstitialListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Set first so the flag is already true when the callback runs.
		InterstitialAdManager.setAdReady(listener.manager, true);
		if (InterstitialAdManager.getCallback(listener.manager) != null) {
			InterstitialAdManager.getCallback(listener.manager).onResult(InterstitialAdManager.getAdInfo(listener.manager), InterstitialAdManager.getAdView(listener.manager), "", listener.manager.timedOut.get(), InterstitialAdManager.nextReportSeq(listener.manager));
		}
	}
}
