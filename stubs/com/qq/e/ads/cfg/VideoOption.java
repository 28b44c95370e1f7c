/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.ads.cfg;

public class VideoOption {
    public static final class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
        public static final int NEVER = 2;
    }

    public final boolean muted;
    public final int policy;

    VideoOption(boolean muted, int policy) {
        this.muted = muted;
        this.policy = policy;
    }

    public static final class Builder {
        private boolean muted = true;
        private int policy;

        public Builder setAutoPlayMuted(boolean b) {
            muted = b;
            return this;
        }

        public Builder setAutoPlayPolicy(int p) {
            policy = p;
            return this;
        }

        /**
         * Ignored here, like the two setters below; the real SDK applies them to its video player.
         */
        public Builder setNeedProgressBar(boolean b) {
            return this;
        }

        public Builder setEnableUserControl(boolean b) {
            return this;
        }

        public Builder setEnableDetailPage(boolean b) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption(muted, policy);
        }
    }
}
