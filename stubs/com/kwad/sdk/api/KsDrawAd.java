/* Stand-in for the Kuaishou ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.kwad.sdk.api;

public class KsDrawAd extends KsAd {
    KsDrawAd(long posId) { super(posId); }
}
