/*
 * Callbacks for a SplashAdLoader's KsSplashScreenAd request. Both outcomes first cancel the
 * loader's timeout timer. Errors, a null ad and a failed floor check all go through fail. A usable
 * ad is recorded, its view replaces the contents of the loader's splash container, and an
 * AdResultParams goes back through the loader's listener. Once the loader's timedOut flag is set,
 * results are dropped.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.open.ad.polyunion.util.Log;

/**
 * Receives the KS splash load for the loader: takes the price (cents) into the eCPM, applies the floor when bid type
 * is 2 and settle type is 1, then places the splash view in the container and reports the result.
 */
public class KsSplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    public final SplashAdLoader splashAdLoader;
    public final Context adContext;

    public KsSplashLoadListener(SplashAdLoader splashAdLoader, Context adContext) {
        this.splashAdLoader = splashAdLoader;
        this.adContext = adContext;
    }

    /**
     * The error is reported even after a timeout; only the record and the listener call are
     * skipped then.
     */
    private void fail(String msg) {
        AdEventTracker.getInstance().reportError(SplashAdLoader.getAdData(splashAdLoader), "40000", msg);
        if (splashAdLoader.timedOut.get()) return;
        SplashAdLoader.addRecordFor(splashAdLoader, SplashAdLoader.getAdData(splashAdLoader), msg);
        SplashAdLoader.getListener(splashAdLoader).onResult(SplashAdLoader.getAdData(splashAdLoader), null, msg, false, SplashAdLoader.nextRetrySeq(splashAdLoader));
    }

    @Override
    public void onError(int code, String msg) {
        Log.i("KS SplashAd onError " + code + msg);
        splashAdLoader.cancelTimeoutTimer();
        fail("onError: " + code + msg);
    }

    @Override
    public void onRequestResult(int count) {
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        splashAdLoader.cancelTimeoutTimer();
        if (ad == null) {
            fail("40004 onSplashScreenAdLoad: null");
            return;
        }
        AdDataModel.AdItem item = SplashAdLoader.getAdData(splashAdLoader);
        // The eCPM is in cents, so 1500 becomes a price of 15.0. Zero or less keeps the item's
        // existing price.
        if (ad.getECPM() > 0) item.setPrice(ad.getECPM() / 100f);
        AdEventTracker.getInstance().reportLoaded(item);
        if (item.getBidType() == 2 && item.getSettleType() == 1) {
            // The comparison is strict: with a floor of 15.0, an eCPM of 1500 gives 15.0, which is
            // not above the floor, so the ad fails.
            if (ad.getECPM() / 100f > item.getBidFloor()) {
                item.setBidWin(true);
            } else {
                fail("onNoAD: Bidding failure :竞价价格小于最低价");
                return;
            }
        }
        // Even after the win flag is set above, the result is ignored here if the timeout has
        // fired.
        if (splashAdLoader.timedOut.get()) return;
        SplashAdLoader.addRecordFor(splashAdLoader, item, "success");
        View view = ad.getView(adContext, new KsSplashInteractionListener(this));
        // removeAllViews clears the container so that only this splash view is shown.
        SplashAdLoader.getSplashContainer(splashAdLoader).removeAllViews();
        SplashAdLoader.getSplashContainer(splashAdLoader).addView(view);
        AdResultParams c = new AdResultParams();
        c.setSelfRef(splashAdLoader);
        c.setSplashContainer(SplashAdLoader.getSplashContainer(splashAdLoader));
        SplashAdLoader.getListener(splashAdLoader).onResult(item, c, "", false, SplashAdLoader.nextRetrySeq(splashAdLoader));
    }
}
