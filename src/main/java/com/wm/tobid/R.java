package com.wm.tobid;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int wm_ad_txt_logo = 2131166707;

        private drawable() {
        }
    }

}
