/*
 * Holds the media's startup settings as public fields, filled in by the nested Builder.
 */
package com.open.ad.polyunion.view;

import com.open.ad.cloooud.api.listener.COaidProvider;
import com.open.ad.polyunion.newedition.contract.DeniedUpDeviceInfo;

/** The media's settings for AdView.initSDK. */
public class InitSDKConfig {
    public String appId;
    public String appName;
    public int rewardVideoScreenDirection;
    public boolean debug;
    public DeniedUpDeviceInfo deniedUpDeviceInfo;
    public COaidProvider oaidProvider;

    public static class Builder {
        /**
         * Every setter writes into this one instance and build() returns it. Calling build() twice
         * therefore yields the same object, and later setter calls change a config that was
         * already built.
         */
        private final InitSDKConfig c = new InitSDKConfig();

        public Builder AppId(String id) { c.appId = id; return this; }
        public Builder appName(String name) { c.appName = name; return this; }
        public Builder RewardVideoScreenDirection(int d) { c.rewardVideoScreenDirection = d; return this; }
        public Builder debug(boolean b) { c.debug = b; return this; }
        public Builder setDeniedUpDeviceInfo(DeniedUpDeviceInfo info) { c.deniedUpDeviceInfo = info; return this; }
        public Builder setOaidProvider(COaidProvider p) { c.oaidProvider = p; return this; }
        public InitSDKConfig build() { return c; }
    }
}
