// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.appsdkdex;

import android.content.Context;
import android.text.TextUtils;

import standin.AdStandIn;

public class WMAdSdk {
    private final Builder config;

    WMAdSdk(Builder config) {
        this.config = config;
    }

    public interface IInitCallback {
        void onSuccess();

        void onFail(String msg);
    }

    /** Answers on the main looper: a token and a key are needed. */
    public void init(IInitCallback callback) {
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(config.token) || TextUtils.isEmpty(config.key)) callback.onFail("token and key are required");
            else callback.onSuccess();
        });
    }

    public static class Builder {
        String token;
        String key;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setkey(String key) {
            this.key = key;
            return this;
        }

        public Builder setWXAppId(String id) {
            return this;
        }

        public Builder enableCrashIntercept(boolean enable) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder enablePersonalized(boolean enable) {
            return this;
        }

        public Builder setPrivateController(WMCustomPrivateController controller) {
            return this;
        }

        public WMAdSdk build(Context context) {
            return new WMAdSdk(this);
        }
    }
}
