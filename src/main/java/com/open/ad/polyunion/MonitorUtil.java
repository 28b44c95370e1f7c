/*
 * createRequest packs click values into a MonitorRequest, and buildUrl swaps each macro in a url
 * for them.
 */
package com.open.ad.polyunion;

/** Builds download monitor urls from their macros. */
public class MonitorUtil {
    public static MonitorRequest createRequest(String clickId, String bidId, int x, int y) {
        MonitorRequest r = new MonitorRequest();
        r.clickId = clickId;
        r.bidId = bidId;
        r.x = x;
        r.y = y;
        return r;
    }

    public static String buildUrl(String url, MonitorRequest r) {
        // clickId and bidId go through String.valueOf, so a null shows as "null". __TS__ is the
        // time of this call in milliseconds. Example: x 30 and y 40 turn "__X__,__Y__" into
        // "30,40".
        return url.replace("__CLICK_ID__", String.valueOf(r.clickId)).replace("__BID_ID__", String.valueOf(r.bidId))
                .replace("__GDT_ID__", r.gdtId).replace("__X__", "" + r.x).replace("__Y__", "" + r.y)
                .replace("__TS__", String.valueOf(System.currentTimeMillis()));
    }
}
