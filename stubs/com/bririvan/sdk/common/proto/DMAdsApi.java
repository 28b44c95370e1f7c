// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
package com.bririvan.sdk.common.proto;

import java.util.List;

public final class DMAdsApi {
    public static final class RTBAdsResponseInfo {
        public static final class Seat {
            public static final class Ad {
                public enum CreativeType { Image, Video }

                public static final class Material {
                    private final String videoUrl;

                    public Material(String videoUrl) {
                        this.videoUrl = videoUrl;
                    }

                    public String getVideoUrl() {
                        return videoUrl;
                    }
                }

                private final long bidPrice;
                private final Material material;
                private final CreativeType creativeType;
                private final List<String> winNoticeUrls;
                private final String lnurl;

                public Ad(long bidPrice, Material material, CreativeType creativeType, List<String> winNoticeUrls, String lnurl) {
                    this.bidPrice = bidPrice;
                    this.material = material;
                    this.creativeType = creativeType;
                    this.winNoticeUrls = winNoticeUrls;
                    this.lnurl = lnurl;
                }

                public long getBidPrice() {
                    return bidPrice;
                }

                public Material getMaterial() {
                    return material;
                }

                public CreativeType getCreativeType() {
                    return creativeType;
                }

                public List<String> getWinNoticeUrlList() {
                    return winNoticeUrls;
                }

                public String getLnurl() {
                    return lnurl;
                }
            }
        }
    }
}
