/*
 * Runnable that passes a Cloooud click to the app's ad listener, which is looked up and
 * null-checked when the task runs rather than when it is queued.
 */
package com.open.ad.polyunion;

public class ReportClickTask implements Runnable {
	public final CloooudInterstitialListener listener;

	public ReportClickTask(CloooudInterstitialListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (InterstitialAdManager.getAdListener(listener.manager) != null) {
			InterstitialAdManager.getAdListener(listener.manager).onAdClick();
		}
	}
}
