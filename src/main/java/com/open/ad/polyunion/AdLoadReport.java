/*
 * A mutable record for one request. The constructor fills the seven fields needed to place the
 * request in the slot's order, and the setters add the ids and outcome afterwards.
 */
package com.open.ad.polyunion;

/** The outcome of one network request of a slot, kept for the slot's report. */
public class AdLoadReport {
    public String groupId;
    public String slotId;
    public String result;
    public String adnName;
    public int layer;
    public int priority;
    public float ecpm;
    public int success;
    public String adsourceId;
    public String adnId;
    public int adnCode;
    public String requestId;
    public String adId;

    /**
     * Fields not passed here keep their defaults until a setter runs: success 0 and the id strings
     * null.
     */
    public AdLoadReport(String groupId, String slotId, String result, String adnName, int layer, int priority, float ecpm) {
        this.groupId = groupId;
        this.slotId = slotId;
        this.result = result;
        this.adnName = adnName;
        this.layer = layer;
        this.priority = priority;
        this.ecpm = ecpm;
    }

    /**
     * setStatus and setSuccess both write the same success field.
     */
    public void setStatus(int s) { success = s; }
    public void setSuccess(int s) { success = s; }
    public void setAdsourceId(String s) { adsourceId = s; }
    public void setSlotId(String s) { slotId = s; }
    public void setAdnId(String s) { adnId = s; }
    public void setAdnCode(int c) { adnCode = c; }
    public void setResult(String s) { result = s; }
    public void setAdnName(String s) { adnName = s; }
    public void setRequestId(String s) { requestId = s; }
    public void setGroupId(String s) { groupId = s; }
    public void setEcpm(float e) { ecpm = e; }
    public void setAdId(String s) { adId = s; }
}
