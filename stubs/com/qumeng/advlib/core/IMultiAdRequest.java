/* Stand-in for the Qumeng ("QM") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qumeng.advlib.core;

public interface IMultiAdRequest {
    void invokeADV(AdRequestParam param);
}
