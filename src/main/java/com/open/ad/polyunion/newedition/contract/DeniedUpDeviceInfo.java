/*
 * AdView.initSDK passes an implementation through InitSDKConfig on to CAdView.preLoad.
 */
package com.open.ad.polyunion.newedition.contract;

/** Device ids that the app hands in itself instead of letting the SDK read them. */
public interface DeniedUpDeviceInfo {
    String getAndroidId();

    String getDevOaid();
}
