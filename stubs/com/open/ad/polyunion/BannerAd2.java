/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

/** The DSP's plain banner; the ad view only declares it. */
public class BannerAd2 {
}
