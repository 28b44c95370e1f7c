/*
 * Pairs one ad's click data with its impression urls and makes sure the impression urls are sent
 * at most once per instance.
 */
package com.open.ad.polyunion;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The click and impression side of one Cloooud native ad: what a click opens, and the impression pings. */
public class AdsResponseHelper {
    final JSONObject clickData;
    final List<String> impressionUrls;
    boolean impressed;

    public AdsResponseHelper(JSONObject clickData, List<String> impressionUrls) {
        this.clickData = clickData;
        // A null list becomes an empty one, so onImpression never iterates over null.
        this.impressionUrls = impressionUrls == null ? new ArrayList<>() : impressionUrls;
    }

    public JSONObject getClickData() { return clickData; }

    /** Sends the impression pings once. */
    public void onImpression(Context context) {
        // The flag is set before sending, so a second call returns early even if the first send
        // failed.
        if (impressed) return;
        impressed = true;
        GlobalConfig.trackUrls(context, impressionUrls, "", null);
    }
}
