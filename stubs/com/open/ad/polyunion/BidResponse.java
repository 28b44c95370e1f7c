/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The DSP's answer to a native request: one bid with its creative, app and tracking urls. */
public class BidResponse {
    public static class ImageData {
        final String url;

        ImageData(String url) { this.url = url; }

        public String getUrl() { return url; }
        public int getHeight() { return 0; }
    }

    public static class TrackingData {
        final int type;

        TrackingData(int type) { this.type = type; }

        /** 10 exposure, 11 click. */
        public int getType() { return type; }
        public List<String> getUrls() { return new ArrayList<>(); }
    }

    public static class Video {
        public String getCoverUrl() { return ""; }
        public String getVideoUrl() { return ""; }
    }

    public static class AppInfo {
        public String getName() { return ""; }
        public String getAppVersion() { return ""; }
        public String getAppIconUrl() { return ""; }
        public String getAppDownloadUrl() { return ""; }
        public String getPrivacyLink() { return ""; }
        public String getPermissionLink() { return ""; }
        public String getDeveloper() { return ""; }
        public String getIntroLink() { return ""; }
        public String getPackageName() { return ""; }
    }

    public static class BidData {
        final String slotId;
        final int price;

        public BidData(String slotId, int price) {
            this.slotId = slotId;
            this.price = price;
        }

        public String getTitle() { return "cloooud ad " + slotId; }
        public String getDesc() { return "cloooud native ad"; }
        public int getPrice() { return price; }
        public List<ImageData> getImages() { return Collections.singletonList(new ImageData("")); }
        public ImageData getImage(int i) { return getImages().get(i); }
        public List<String> getImageUrls() { return Collections.singletonList(""); }
        public Video getVideo() { return new Video(); }
        public AppInfo getAppInfo() { return new AppInfo(); }
        /** 0 opens a page, 1 downloads an app. */
        public int getInteractionType() { return 0; }
        public String getLandingUrl() { return ""; }
        public String getClickUrl() { return ""; }
        public String getDebugInfo() { return ""; }
        public List<TrackingData> getTrackings() { return java.util.Arrays.asList(new TrackingData(10), new TrackingData(11)); }
    }
}
