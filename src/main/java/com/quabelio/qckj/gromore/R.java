package com.quabelio.qckj.gromore;

public final class R {
    private R() {
    }

    public static final class drawable{
        private drawable() {
        }
        public static final int octlogo = 2131166466;
        public static final int tobid_btn_bg_creative = 2131166632;
        public static final int tobid_tt_dislike = 2131166662;
    }

    public static final class layout{
        private layout() {
        }
        public static final int native_ad_item_small = 2131428026;
    }
    public static final class ViewIds {
        private ViewIds() {
        }
        public  static final int ad_info_container = 2131230828;
        public static final int img_logo = 2131231714;
        public static final int img_poster = 2131231715;
        public static final int iv_dislike = 2131231780;
        public static final int layoutClick = 2131232961;
        public static final int layout_img = 2131232973;
        public static final int media_video_layout = 2131233095;
        public static final int text_desc = 2131234099;
        public static final int text_title = 2131234106;
    }
}
