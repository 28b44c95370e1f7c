// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// The video ends standin.videoSeconds after its show (see standin.AdStandIn): a close after its end completes it and
// earns the reward, a close before earns nothing.
package com.fl.saas.ydsdk;

import android.app.Activity;

import com.fl.saas.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.base.interfaces.AdViewVideoListener;
import com.fl.saas.config.exception.YdError;

import java.util.function.BooleanSupplier;

import standin.AdStandIn;

public class YdVideo extends YdAd {
    private final AdViewVideoListener listener;

    YdVideo(Builder b) {
        super(b.activity, b.key);
        listener = b.listener;
    }

    public void requestRewardVideo() {
        request();
    }

    public void biddingResultUpload(boolean win, int price, int reason) {
    }

    @Override
    protected void onLoaded() {
        listener.onVideoPrepared();
    }

    @Override
    protected void onFailed(YdError error) {
        listener.onAdFailed(error);
    }

    public void show() {
        if (!spend()) return;
        BooleanSupplier ended = AdStandIn.video();
        AdStandIn.showOver(activity, AdStandIn.view(activity, "FunLink " + key, listener::onAdShow,
                () -> listener.onAdClick(null), () -> {
                    if (ended.getAsBoolean()) {
                        listener.onVideoCompleted();
                        listener.onVideoReward(getEcpm());
                    }
                    listener.onAdClose();
                }));
    }

    public static class Builder {
        final Activity activity;
        String key;
        AdViewVideoListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setAdViewVideoCheckListener(AdViewVideoCheckListener listener) {
            return this;
        }

        public Builder setVideoListener(AdViewVideoListener listener) {
            this.listener = listener;
            return this;
        }

        public YdVideo build() {
            return new YdVideo(this);
        }
    }
}
