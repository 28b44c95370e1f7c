// Stand-in for the ToBid (WindMill) mediation SDK: a splash that stays on as a small view after close.
package com.velrilio.sdk.splash;

public interface IWMSplashEyeAd {
}
