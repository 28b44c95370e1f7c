package com.nordatra.ad.tobid.qiming;

public final class R {

    public static final class mipmap {
        public static final int qiming_icon_platform_icon = 2131558466;

        private mipmap() {
        }
    }

    private R() {
    }
}
