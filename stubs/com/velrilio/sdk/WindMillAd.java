// Stand-in for the ToBid (WindMill) mediation SDK: its entry. Starting reads the placement strategy that the
// ToBid server would send from the app's asset tobid_strategy.json (see README, "ToBid stand-in").
package com.velrilio.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class WindMillAd {
    public static final String STRATEGY_ASSET = "tobid_strategy.json";
    private static final WindMillAd INSTANCE = new WindMillAd();
    private WMAdConfig adConfig = new WMAdConfig(new WMCustomController());
    private JSONObject strategy;

    public interface InitCallback {
        void onInitSuccess();

        void onInitFail(WindMillError error);
    }

    public static WindMillAd sharedAds() { return INSTANCE; }

    public static String getVersion() { return "4.0.0"; }

    /** Reads the strategy and answers the callback on the main thread. */
    public void startWithAppId(Context context, String appId, WMAdConfig config, InitCallback callback) {
        if (config != null) adConfig = config;
        WindMillError error = null;
        if (TextUtils.isEmpty(appId)) {
            error = WindMillError.getWindAdError(WindMillError.ERROR_INIT_FAIL.getErrorCode());
            error.setMessage("app id is empty");
        } else {
            try (InputStream in = context.getAssets().open(STRATEGY_ASSET)) {
                strategy = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                error = WindMillError.getWindAdError(WindMillError.ERROR_INIT_FAIL.getErrorCode());
                error.setMessage("strategy: " + e);
            }
        }
        WindMillError result = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (result == null) callback.onInitSuccess();
            else callback.onInitFail(result);
        });
    }

    /** Asks the user for the location and phone-state permissions that ad targeting uses and that are not granted. */
    public static void requestPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String p : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (!missing.isEmpty()) activity.requestPermissions(missing.toArray(new String[0]), 1024);
    }

    /** The placements and their custom networks, or null before a successful start. */
    public JSONObject getStrategy() { return strategy; }

    public WMAdConfig getAdConfig() { return adConfig; }

    public String getWxOpenAppId() { return null; }

    public boolean isPersonalizedAdvertisingOn() { return true; }
}
