/*
 * A plain holder that MonitorUtil.createRequest fills and MonitorUtil.buildUrl reads.
 */
package com.open.ad.polyunion;

/** The values that fill a download monitor url. */
public class MonitorRequest {
    public String clickId;
    public String bidId;
    public int x;
    public int y;
    public String gdtId = "";

    /**
     * Null becomes empty, so buildUrl never passes String.replace a null, which would throw.
     */
    public void setGdtId(String id) { gdtId = id == null ? "" : id; }
}
