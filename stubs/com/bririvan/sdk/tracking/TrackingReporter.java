// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
// No tracking server: reports are logged. Online play needs an http(s) video.
package com.bririvan.sdk.tracking;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.utils.DomobUtils;

import java.util.List;

public final class TrackingReporter {
    private TrackingReporter() {
    }

    public static boolean canPlayOnline(String url, String tag) {
        return url != null && url.startsWith("http");
    }

    public static void reportBidWin(List<String> urls, long price, String tag) {
        DomobUtils.logInfo(tag + "bid win " + price + " " + urls);
    }

    public static void reportBidFailure(String url, long price, boolean internal, DMAdBiddingCode code, String tag) {
        DomobUtils.logInfo(tag + "bid loss " + price + " " + code + " " + url);
    }

    public static void reportEvent(String event) {
        DomobUtils.logInfo(event);
    }

    public static void reportError(String error) {
        DomobUtils.logError(error);
    }
}
