/* Stand-in for the BBT ("BBS") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bbt.saas.api.mixNative;

public class NativeAd {
    public final String key;

    public NativeAd(String key) { this.key = key; }

    public Double getECPM() { return (double) standin.AdStandIn.cents("bbs"); }
    public String getTitle() { return "bbs ad " + key; }
}
