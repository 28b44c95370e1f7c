/*
 * Plain data holder for six values: each getter returns its field and each setter stores its
 * argument as given, with no checks or logic. Until set, the four string fields read as null and
 * both int fields read as 0.
 */
package com.quabelio.qckj.event;

public class RewardEvent {
    private String s_id;
    private int size;
    private String CoverImages;
    private String videoUrl;
    private String ShortPlayId;
    /**
     * Order id kept alongside ShortPlayId; it is independent of it, so setting one never changes
     * the other.
     */
    private int ShortPlayId_order_id;

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getCoverImages() {
        return CoverImages;
    }

    public void setCoverImages(String coverImages) {
        CoverImages = coverImages;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getShortPlayId() {
        return ShortPlayId;
    }

    public void setShortPlayId(String shortPlayId) {
        ShortPlayId = shortPlayId;
    }

    public int getShortPlayId_order_id() {
        return ShortPlayId_order_id;
    }

    public void setShortPlayId_order_id(int shortPlayId_order_id) {
        ShortPlayId_order_id = shortPlayId_order_id;
    }
}
