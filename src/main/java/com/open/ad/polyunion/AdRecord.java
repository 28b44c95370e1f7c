/*
 * Constructs an AdLoadReport that takes the slot id for both leading arguments, then sets its
 * requestId field separately.
 */
package com.open.ad.polyunion;

/** The splash side's name for AdLoadReport. */
public class AdRecord extends AdLoadReport {
    public AdRecord(String slotId, String requestId, String msg, String sourceName, int adType, int requestType, float ecpm) {
        super(slotId, slotId, msg, sourceName, adType, requestType, ecpm);
        this.requestId = requestId;
    }
}
