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

    /** The DSP's answer for a slot: a bid made from the request (BidResponse.BidData), or null for "no ad". */
    public static BidResponse.BidData bid(String slotId) {
        return AdStandIn.noAd("cloooud") ? null : new BidResponse.BidData(slotId, AdStandIn.cents("cloooud"));
    }

    /** A bid as the DSP's ad formats hand it to the SDK, with the win notice that the show pings; a click goes to its landing page or its app's download. */
    static AdInfo2 info(BidResponse.BidData bid) {
        AdInfo2 a = new AdInfo2();
        a.price = bid.price;
        a.adId = "c-" + bid.slotId;
        a.requestId = bid.requestId;
        a.creativeId = a.adId;
        a.title = bid.getTitle();
        a.desc = "cloooud ad";
        a.picUrl = a.imageUrl = bid.getImageUrls().get(0);
        a.clickUrl = bid.getClickData().optString("url");
        a.winNoticeUrl = bid.track("win");
        return a;
    }
}
