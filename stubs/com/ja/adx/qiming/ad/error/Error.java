/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.error;

public class Error {
    public static final int NO_AD = 40001, NOT_INIT = 40002;
    private final int code;
    private final String error;

    public Error(int code, String error) { this.code = code; this.error = error; }
    public int getCode() { return code; }
    public String getError() { return error; }
}
