/* Stand-in for the Kuaishou ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.kwad.sdk.api;

public class KsAdSDK {
    /** The stand-in needs no start; it reports itself ready unless it is set to answer no ad. */
    public static boolean haseInit() { return !standin.AdStandIn.noAd("ks"); }

    public static KsLoadManager getLoadManager() { return new KsLoadManager(); }
}
