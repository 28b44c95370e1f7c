/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.config;

public abstract class CustomController {
    public String getDevImei() { return null; }
    public String getAndroidId() { return null; }
    public LocationProvider getLocation() { return null; }
    public String getMacAddress() { return null; }
    public String getDevOaid() { return null; }
}
