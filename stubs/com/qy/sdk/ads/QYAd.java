/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads;

/** What the stand-in's ad objects share: the price in cents and the no-ad answer. */
public class QYAd {
    public int getECPM() { return standin.AdStandIn.cents("mx"); }

    public static boolean noAd() { return standin.AdStandIn.noAd("mx"); }

    public static QYError noAdError() { return new QYError(404, "no ad"); }
}
