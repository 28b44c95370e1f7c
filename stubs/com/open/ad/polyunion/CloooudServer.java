/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import standin.AdStandIn;

public class CloooudServer {
    /** The reports that the SDK sent, newest last. */
    public static final List<JSONObject> reports = new ArrayList<>();
    static JSONObject slots;

    /**
     * The mediation config of a slot: from the data file slots.json beside this class; a slot that it does not name
     * is served by the Cloooud DSP alone.
     */
    public static synchronized JSONObject slotConfig(String slotId, int adType) {
        try {
            if (slots == null) {
                try (InputStream in = CloooudServer.class.getResourceAsStream("slots.json")) {
                    slots = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                }
            }
            JSONObject o = slots.optJSONObject(slotId);
            if (o == null) o = new JSONObject("{\"timeout\":3,\"items\":[{\"source\":\"CLOOOUD\",\"adsourceId\":\"" + slotId + "\",\"price\":1}]}");
            return new JSONObject(o.toString()).put("slotId", slotId).put("adType", adType);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void report(JSONObject event) {
        reports.add(event);
    }

    /** The DSP's answer for a slot: an ad priced from the setting, or null for "no ad". */
    public static AdInfo2 bid(String slotId) {
        if (AdStandIn.noAd("cloooud")) return null;
        AdInfo2 a = new AdInfo2();
        a.price = AdStandIn.cents("cloooud");
        a.adId = "c-" + slotId;
        a.requestId = String.valueOf(System.nanoTime());
        a.creativeId = a.adId;
        a.title = "cloooud ad " + slotId;
        a.desc = "cloooud ad";
        return a;
    }
}
