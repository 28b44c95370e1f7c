/*
 * Runnable that passes a Cloooud show to the app through notifyAdShow with the listener's context,
 * and is skipped when the manager has no ad listener.
 */
package com.open.ad.polyunion;

public class ReportShowTask implements Runnable {
	public final CloooudInterstitialListener listener;

	public ReportShowTask(CloooudInterstitialListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (InterstitialAdManager.getAdListener(listener.manager) != null)
			InterstitialAdManager.notifyAdShow(listener.manager, listener.context, InterstitialAdManager.getAdInfo(listener.manager), InterstitialAdManager.getAdListener(listener.manager));
	}
}
