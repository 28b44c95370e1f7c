/* Stand-in for the BBT ("BBS") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bbt.saas.base.interfaces;

public interface SpreadLoadListener {
    void onADLoaded(SpreadAd ad);
}
