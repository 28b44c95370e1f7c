// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// The ad's fields come from its request (slot id).
package com.wangmai.common.nativepot;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

public class AdBaseInfo {
    public enum MaterialType { NORMAL, VIDEO }

    public enum InteractionType { NORMAL, DOWNLOAD }

    public interface DownloadAppInfo {
        String getAppName();
    }

    private final String slotId;

    AdBaseInfo(String slotId) {
        this.slotId = slotId;
    }

    public String getTitle() {
        return "Wangmai " + slotId;
    }

    public String getDesc() {
        return "Wangmai ad for " + slotId;
    }

    public String getIconURL() {
        return "";
    }

    public String getImageUrl() {
        return AdStandIn.imageUrl("wangmai:" + slotId);
    }

    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    public int getPictureWidth() {
        return 1280;
    }

    public int getPictureHeight() {
        return 720;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    public InteractionType getInteractionType() {
        return InteractionType.NORMAL;
    }

    public DownloadAppInfo getDownloadAppInfo() {
        return null;
    }
}
