/* Stand-in for the iFly ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.shu.priory.config;

public class AdError extends Exception {
    private final int code;

    public AdError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getErrorCode() { return code; }
    public String getErrorDescription() { return getMessage(); }
}
