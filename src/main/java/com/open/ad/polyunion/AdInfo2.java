/*
 * A plain mutable holder. Every field is public, is written directly with no checks, and stays at
 * its default (null or 0) until something sets it.
 */
package com.open.ad.polyunion;

/** One Cloooud DSP ad as its server answers it: price in cents, ids and the tracking urls. */
public class AdInfo2 {
    public int price;
    public String adId;
    public String requestId;
    public String creativeId;
    public String trackId;
    public String adKey;
    public String title;
    public String desc;
    public String picUrl;
    public String imageUrl;
    public String clickUrl;
    public String creativeUrl;
    public String winUrl;
    public String winNoticeUrl;
    public String lossUrl;
    public String lossNoticeUrl;
    public String noticeUrl;
}
