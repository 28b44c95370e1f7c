/*
 * Data model for a bidding ad response, filled by Gson from JSON whose keys match the snake_case
 * field names. At the top level are code and reason strings, request and slot ids, and a list of
 * ad slots. Each slot carries creative content, several URL lists and single URL fields, and its
 * content nests image and video models.
 */
package com.quabelio.qckj.gm.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GmAd {

    public String code;
    public String reason;
    public String request_id;
    public String slot_id;
    /**
     * GMExpressAdData reads only the first slot, so a null or empty list makes its text getters
     * throw.
     */
    public List<AdSlotsModel> ad_slots;

    public static class AdSlotsModel {

        public ContentModel content;
        public List<String> event_url;
        public List<String> show_url;
        public List<String> show_fail_url;
        public List<String> click_url;
        /**
         * A primitive int, like width, height and the image and video sizes below, stays 0 when
         * the JSON omits it, whereas String and list fields stay null.
         */
        public int action;
        public String page_url;
        public String app_store_url;
        public String download_url;
        public String advertiser_id;
        public List<String> category;
        public String backup_url;
        public List<String> scheme_url;
        public List<String> win_url;
        public List<String> lose_url;

        public static class ContentModel {

            public String slot_scene;
            public String slot_style;
            public String creative_type;
            public String creative_id;
            /**
             * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a
             * string, number, map or list.
             */
            public Object creative_key;
            public String title;
            public String content;
            public String logo_name;
            public String app_logo;
            public ImgModel logo_img;
            public ImgModel button_img;
            public String app_down_count;
            public String button_content;
            public String app_desc;
            public String source;
            public String version;
            public String file_name;
            public String file_size;
            public String rating;
            public String comments;
            public String developer;
            public String permission;
            public String privacy;
            public String app_name;
            public VideoModel video;
            public String app_store;
            public int width;
            public int height;
            /**
             * "package" is a Java keyword, so the field is named packageX and mapped back to that
             * JSON key by SerializedName.
             */
            @SerializedName("package")
            public String packageX;
            public String html_snippet;
            public String creative_desc_type;
            public String budget_type;
            public String bid_price;
            public String ios_ulk;
            public String scheme;
            public String wxm_id;
            public String wxm_path;
            /**
             * May be null when the key is absent; getImageUrlList checks for that before
             * iterating.
             */
            public List<ImgModel> images;

            /**
             * Image entry: a URL, an img_t string and int width and height, with the ints
             * defaulting to 0.
             */
            public static class ImgModel {

                public String img_url;
                public String img_t;
                public int img_w;
                public int img_h;


            }
            public static class VideoModel{

                public String video_type;
                public String video_size;
                public String video_bitrate;
                public String video_duration;
                public int video_height;
                public int video_width;
                public VideoUrlModel video_url;

                public static class VideoUrlModel {

                    public String fd;
                    public String ld;
                }
            }
        }
    }
}
