/* Stand-in for the Kuaishou ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    public boolean disableShake;

    public void setDisableShakeStatus(boolean b) { disableShake = b; }
}
