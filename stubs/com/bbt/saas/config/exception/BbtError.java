/* Stand-in for the BBT ("BBS") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bbt.saas.config.exception;

public class BbtError {
    private final int code;
    private final String msg;

    public BbtError(int code, String msg) { this.code = code; this.msg = msg; }
    public int getCode() { return code; }
    public String getMsg() { return msg; }

    @Override
    public String toString() { return code + " " + msg; }
}
