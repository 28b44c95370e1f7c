/*
 * Turns each loader event into one JSON record with the item's slot id, network name, adsourceId,
 * request id and current price, and hands it to CloooudServer.report. A single shared instance
 * serves all loaders. Each public method only chooses an event string, so the many method names
 * reduce to six events: request, loaded, error, show, click and close.
 */
package com.open.ad.polyunion;

import com.open.ad.polyunion.AdDataModel.AdItem;

import org.json.JSONObject;

/**
 * Reports each network event of a slot (request, loaded, error, show, click, close) to the Cloooud server, under the
 * several names that the loaders use for the same five events.
 */
public class AdEventTracker {
    private static final AdEventTracker INSTANCE = new AdEventTracker();

    public static AdEventTracker getInstance() { return INSTANCE; }

    /**
     * A null item sends nothing. A failure while building or reporting the record is logged and
     * swallowed, so tracking never throws into a loader.
     */
    void track(String event, AdItem item, String code, String msg) {
        if (item == null) return;
        try {
            JSONObject o = new JSONObject().put("event", event).put("slotId", item.getGroupId()).put("adn", item.getSource().getName())
                    .put("adsourceId", item.getAdsourceId()).put("requestId", item.getRequestId()).put("ecpm", item.getEcpm());
            // code and msg are added only when code is non-null, so a null code also drops the
            // message.
            if (code != null) o.put("code", code).put("msg", msg);
            CloooudServer.report(o);
        } catch (Exception e) {
            AdLogger.e(e);
        }
    }

    public void reportRequest(AdItem i) { track("request", i, null, null); }
    public void trackRequest(AdItem i) { track("request", i, null, null); }
    public void reportResponse(AdItem i) { track("loaded", i, null, null); }
    public void reportSuccess(AdItem i) { track("loaded", i, null, null); }
    public void reportLoaded(AdItem i) { track("loaded", i, null, null); }
    public void reportLoadSuccess(AdItem i) { track("loaded", i, null, null); }
    public void trackLoaded(AdItem i) { track("loaded", i, null, null); }
    public void reportError(AdItem i, String code, String msg) { track("error", i, code, msg); }
    public void reportFailure(AdItem i, String code, String msg) { track("error", i, code, msg); }
    public void reportLoadFailure(AdItem i, String code, String msg) { track("error", i, code, msg); }
    public void trackError(AdItem i, String code, String msg) { track("error", i, code, msg); }
    public void reportShow(AdItem i) { track("show", i, null, null); }
    public void reportExposure(AdItem i) { track("show", i, null, null); }
    public void trackExposure(AdItem i) { track("show", i, null, null); }
    public void reportClick(AdItem i) { track("click", i, null, null); }
    public void trackAction(AdItem i) { track("click", i, null, null); }
    public void reportClose(AdItem i) { track("close", i, null, null); }
    public void reportDismiss(AdItem i) { track("close", i, null, null); }
}
