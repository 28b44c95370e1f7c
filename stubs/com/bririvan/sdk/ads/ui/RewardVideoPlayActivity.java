// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
// Plays nothing: it shows the ad's placeholder for standin.videoSeconds (see standin.AdStandIn); closing it after
// that earns the reward, before it earns nothing; either closes the ad.
package com.bririvan.sdk.ads.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.bean.DMAdConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.AdStandIn;

public class RewardVideoPlayActivity extends Activity {
    public static DMAdConfig adConfig;
    public static DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    public static int adType;
    public static String onlineUrl;
    public static File localVideoFile;
    public static long bidTs;
    public static DMTemplateAd.RewardAdListener rewardAdListener;
    public static ChannelAdTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DMTemplateAd.RewardAdListener listener = rewardAdListener;
        if (ad == null || (localVideoFile == null && TextUtils.isEmpty(onlineUrl))) {
            if (listener != null) listener.onVideoError();
            finish();
            return;
        }
        BooleanSupplier ended = AdStandIn.video();
        setContentView(AdStandIn.view(this, "Domob " + (adConfig != null ? adConfig.codeId : ""), () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClick();
        }, () -> {
            if (listener != null) {
                if (ended.getAsBoolean()) listener.onReward();
                listener.onAdClose();
            }
            finish();
        }));
    }
}
