/* Stand-in for the Tanx ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.alimm.tanx.core.request;

public class TanxError extends Exception {
    public TanxError(String msg) { super(msg); }

    @Override
    public String toString() { return "TanxError: " + getMessage(); }
}
