// Stand-in for the ToBid (WindMill) mediation SDK: what the five custom format adapters share. Each call*
// goes to the host (WMAdapterHost) that created the adapter.
package com.velrilio.sdk.custom;

import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.BidPrice;

import java.util.Map;

public abstract class WMCustomAdapter {
    WMAdapterHost host;

    public abstract boolean isReady();

    public abstract void destroyAd();

    /** 1 when the network's own price takes part in the auction (client bidding), as the strategy sets. */
    public int getBiddingType() { return host != null ? host.entry.optInt("biddingType") : 0; }

    public Context getContext() { return host != null ? host.context : null; }

    public void callLoadSuccess() { event(WMAdapterHost.LOAD, null); }

    public void callLoadFail(WMAdapterError error) { event(WMAdapterHost.LOAD_FAIL, error); }

    public void callLoadBiddingSuccess(BidPrice price) { event(WMAdapterHost.BID, price); }

    public void notifyBiddingResult(boolean isWin, String price, Map<String, Object> extra) {
    }

    void event(int what, Object arg) {
        if (host != null) host.event(this, what, arg);
    }
}
