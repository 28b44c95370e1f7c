/* Stand-in for the iFly ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.shu.priory.conn;

/** A loaded splash: its price in yuan and the bidding result sent back. */
public class SplashDataRef {
    public Boolean won;

    public double getPrice() { return standin.AdStandIn.cents("ifly") / 100.0; }
    public void onBiddingSuccess() { won = true; }
    public void onBiddingFailure(int code, String msg) { won = false; }
}
