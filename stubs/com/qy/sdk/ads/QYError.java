/* Stand-in for the QY ("MX") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qy.sdk.ads;

public class QYError {
    private final int code;
    private final String msg;

    public QYError(int code, String msg) { this.code = code; this.msg = msg; }
    public int getErrorCode() { return code; }
    public String getErrorMsg() { return msg; }
}
