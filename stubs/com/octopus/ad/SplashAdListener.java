// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.octopus.ad;

public interface SplashAdListener {
    void onAdLoaded();
    void onAdCacheLoaded(boolean isVideo);
    void onAdTick(long millis);
    void onAdShown();
    void onAdClicked();
    void onAdClosed();
    void onAdFailedToLoad(int errorCode);
}
