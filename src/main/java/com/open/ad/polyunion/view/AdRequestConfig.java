/*
 * A settings object filled through Builder and read through getters by AdView and the loaders. The
 * defaults are a 5000 ms timeout, one ad per request and video autoplay on WIFI; all other fields
 * start at zero, false or null. Some getters return fixed values or repeat another field.
 */
package com.open.ad.polyunion.view;

import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;

/** What the app asks of one ad: type, slot, size, timeout, splash container and the video and download options. */
public class AdRequestConfig {
    public enum VideoAutoPlayPolicy { ALWAYS, WIFI, NEVER }

    public int adType;
    public String slotId;
    public int timeoutMillis = 5000;
    public int widthDp;
    public int heightDp;
    public ViewGroup splashContainer;
    public int bannerInterval;
    public boolean videoVoiceOn;
    public int requestCount = 1;
    public VideoAutoPlayPolicy videoAutoPlayPolicy = VideoAutoPlayPolicy.WIFI;
    public boolean showDownloadConfirmDialog;
    public boolean nativeAd;

    public int getAdType() { return adType; }
    public String getSlotId() { return slotId; }
    public int getRequestTimeOutMillis() { return timeoutMillis; }
    public int getWidthDp() { return widthDp; }
    public int getHeightDp() { return heightDp; }
    public ViewGroup getSplashContainer() { return splashContainer; }
    public int getBannerInterval() { return bannerInterval; }
    public boolean isVideoVoiceOn() { return videoVoiceOn; }
    public int getRequestAdCount() { return requestCount; }
    public VideoAutoPlayPolicy getVideoAutoPlayPolicy() { return videoAutoPlayPolicy; }
    public boolean isShowDownloadConfirmDialog() { return showDownloadConfirmDialog; }
    /**
     * Reads the same flag as isShowDownloadConfirmDialog, so one builder call sets both answers.
     */
    public boolean confirmDownloadWhenNoWifi() { return showDownloadConfirmDialog; }
    public boolean isAdDetailPageEnabled() { return true; }
    public boolean isNativeAd() { return nativeAd; }
    public boolean ismOpenPageIsHomePage() { return false; }
    /**
     * Returns the general request timeout; no separate splash timeout is kept.
     */
    public int getToutiaoSplashTimeoutMillis() { return timeoutMillis; }
    public RequestParameters getBaiduNativeRequestParameters() { return null; }

    /**
     * Builder writes into a single AdRequestConfig and build returns that same object, so a setter
     * called after build changes a config that has already been handed out.
     */
    public static class Builder {
        private final AdRequestConfig c = new AdRequestConfig();

        /**
         * The value is compared against AdView's TYPE_ constants.
         */
        public Builder AdType(int type) { c.adType = type; return this; }
        public Builder slotId(String id) { c.slotId = id; return this; }
        public Builder requestTimeOutMillis(int ms) { c.timeoutMillis = ms; return this; }
        public Builder widthDp(int dp) { c.widthDp = dp; return this; }
        public Builder heightDp(int dp) { c.heightDp = dp; return this; }
        public Builder splashContainer(ViewGroup g) { c.splashContainer = g; return this; }
        /**
         * Stored as given; the parameter name gives the unit as seconds.
         */
        public Builder bannerInterval(int seconds) { c.bannerInterval = seconds; return this; }
        public Builder isVideoVoiceOn(boolean b) { c.videoVoiceOn = b; return this; }
        public Builder requestCount(int n) { c.requestCount = n; return this; }
        public Builder videoAutoPlayPolicy(VideoAutoPlayPolicy p) { c.videoAutoPlayPolicy = p; return this; }
        public Builder showDownloadConfirmDialog(boolean b) { c.showDownloadConfirmDialog = b; return this; }
        public AdRequestConfig build() { return c; }
    }
}
