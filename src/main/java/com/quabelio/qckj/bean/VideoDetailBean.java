/*
 * Holds the episodes as a tree: data lists DataDTO entries, each with a lock flag, an order, two
 * ids, and lists of video files and cover images. Nothing has a setter, so values arrive only by
 * reflection. A list missing from the input stays null, and a missing int stays 0.
 */
package com.quabelio.qckj.bean;

import java.util.List;

/** The episodes of a short video. */
public class VideoDetailBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int is_lock;
        private int order;
        private String shortPlayId;
        private String s_id;
        private List<VideosDTO> videos;
        private List<CoverImagesDTO> coverImages;

        public int getIs_lock() {
            return is_lock;
        }

        public int getOrder() {
            return order;
        }

        public String getShortPlayId() {
            return shortPlayId;
        }

        public String getS_id() {
            return s_id;
        }

        public List<VideosDTO> getVideos() {
            return videos;
        }

        public List<CoverImagesDTO> getCoverImages() {
            return coverImages;
        }

        public static class VideosDTO {
            private String videoUrl;
            /**
             * An int, so a size above Integer.MAX_VALUE can't be held.
             */
            private int size;

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getSize() {
                return size;
            }
        }

        public static class CoverImagesDTO {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
