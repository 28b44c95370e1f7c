/*
 * AdView.initSDK calls initializeFail when appId is null or empty; otherwise it calls
 * initializeSucceed after CAdView.preLoad returns.
 */
package com.open.ad.polyunion.newedition.contract;

public interface InitSDKListener {
    void initializeSucceed();

    void initializeFail();
}
