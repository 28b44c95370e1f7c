/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The DSP's answer to a request: one bid made from the slot id, with its creative, app and tracking urls, all on the
 * backend stand-in (system property qckj.backend; see example.backend.GmBidServer, which serves them under /cloooud/
 * and records the pings). A slot id that contains "download" gets an app (download) ad, any other a landing page.
 */
public class BidResponse {
    public static class ImageData {
        final String url;

        ImageData(String url) { this.url = url; }

        public String getUrl() { return url; }
        public int getHeight() { return 0; }
    }

    public static class TrackingData {
        final int type;
        final String url;

        TrackingData(int type, String url) {
            this.type = type;
            this.url = url;
        }

        /** 10 exposure, 11 click. */
        public int getType() { return type; }
        public List<String> getUrls() { return Collections.singletonList(url); }
    }

    public static class Video {
        public String getCoverUrl() { return ""; }
        public String getVideoUrl() { return ""; }
    }

    /** The app of a download ad; a landing-page ad has none (empty fields). */
    public static class AppInfo {
        final BidData bid;
        final boolean app;

        AppInfo(BidData bid) {
            this.bid = bid;
            app = bid.getInteractionType() == 1;
        }

        public String getName() { return app ? "cloooud app " + bid.slotId : ""; }
        public String getAppVersion() { return app ? "1.0" : ""; }
        public String getAppIconUrl() { return app ? bid.base + "image.png" : ""; }
        public String getAppDownloadUrl() { return app ? bid.base + "app.apk?slot=" + bid.slotId : ""; }
        public String getPrivacyLink() { return app ? bid.getLandingUrl() + "&page=privacy" : ""; }
        public String getPermissionLink() { return app ? bid.getLandingUrl() + "&page=permission" : ""; }
        public String getDeveloper() { return app ? "cloooud" : ""; }
        public String getIntroLink() { return app ? bid.getLandingUrl() + "&page=intro" : ""; }
        public String getPackageName() { return app ? "com.example." + bid.slotId.replaceAll("\\W", "_") : ""; }
    }

    public static class BidData {
        final String slotId;
        final int price;
        final String requestId = String.valueOf(System.nanoTime());
        final String base = System.getProperty("qckj.backend", "http://cloooud.example") + "/cloooud/";

        public BidData(String slotId, int price) {
            this.slotId = slotId;
            this.price = price;
        }

        public String getTitle() { return "cloooud ad " + slotId; }
        public String getDesc() { return "cloooud native ad"; }
        public int getPrice() { return price; }
        public List<ImageData> getImages() { return Collections.singletonList(new ImageData(base + "image.png")); }
        public ImageData getImage(int i) { return getImages().get(i); }
        public List<String> getImageUrls() { return Collections.singletonList(base + "image.png"); }
        public Video getVideo() { return new Video(); }
        public AppInfo getAppInfo() { return new AppInfo(this); }
        /** 0 opens a page, 1 downloads an app. */
        public int getInteractionType() { return slotId.contains("download") ? 1 : 0; }
        public String getLandingUrl() { return base + "landing?slot=" + slotId; }
        public String getClickUrl() { return ""; }
        public String getDebugInfo() { return ""; }
        /** The show (10) and click (11) pings; the SDK fills in the price. */
        public List<TrackingData> getTrackings() { return Arrays.asList(new TrackingData(10, track("show")), new TrackingData(11, track("click"))); }

        String track(String event) { return base + "track?rid=" + requestId + "&price=__PRICE__&event=" + event; }

        /** What a click runs (GlobalConfig.handleAdClick): the app's download (type 1) or the landing page. */
        public JSONObject getClickData() {
            try {
                return getInteractionType() == 1
                        ? new JSONObject().put("type", 1).put("url", getAppInfo().getAppDownloadUrl()).put("pkgName", getAppInfo().getPackageName())
                        : new JSONObject().put("type", 0).put("url", getLandingUrl());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
