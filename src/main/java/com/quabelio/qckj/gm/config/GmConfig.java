/*
 * Shared constants: a log tag, int ad-type codes 0 to 4, string slot-scene codes for the same five
 * ad kinds, and the bidding endpoint address.
 */
package com.quabelio.qckj.gm.config;

public class GmConfig {

    public static final String TAG = "gm_log";

    public static final int TYPE_SPLASH = 0;//开屏
    public static final int TYPE_INTERSTITIAL = 1;//插屏
    public static final int TYPE_BANNER = 2;//横幅
    public static final int TYPE_REWARD = 3;//激励
    public static final int TYPE_NATIVE = 4;//原生

    /**
     * Scene codes run from 1000 to 1004 in the same order as the TYPE_ values; nothing here
     * converts between the two.
     */
    public static final String SLOT_SCENE_SPLASH = "1000";//开屏
    public static final String SLOT_SCENE_INTERSTITIAL = "1001";//插屏
    public static final String SLOT_SCENE_BANNER = "1002";//横幅
    public static final String SLOT_SCENE_REWARD = "1003";//激励
    public static final String SLOT_SCENE_NATIVE = "1004";//原生

    public static final String BASE_URL = "http://realtime.bidserver.example/api/ads/bidding";

}
