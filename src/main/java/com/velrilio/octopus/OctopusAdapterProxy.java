/*
 * Initializes the Octopus SDK for WindMill and keeps its personalized-ads flag in step with
 * WindMill's privacy setting. initializeADN takes appId from the config map, or else from the JSON
 * in custom_info. It lets one attempt run at a time through initStarted and posts Octopus.init to
 * the main thread. Success sets initialized, so later calls report success at once. Every failure
 * path clears initStarted so that a later call can try again.
 */
package com.velrilio.octopus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.octopus.ad.Octopus;
import com.octopus.ad.OctopusAdSdkController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class OctopusAdapterProxy extends WMCustomAdapterProxy {

    private final String logTag = getClass().getSimpleName();
    private String appId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while an init attempt is in flight or after one has succeeded; each failure path resets
     * it to false.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    private final Object initLock = new Object();
    /**
     * Set on the main thread only after Octopus.init returns without throwing; once true,
     * initializeADN reports success without touching the SDK again.
     */
    private boolean initialized;

    @Override
    public void initializeADN(final Context context, Map<String, Object> initConfig) {
        try {
            if (initialized) {
                callInitSuccess();
                return;
            }

            // Checking and setting under the lock lets just one caller start init; a concurrent
            // caller returns here with no callback and relies on the first attempt's result.
            synchronized (initLock) {
                if (initStarted.get()) {
                    return;
                }
                initStarted.set(true);
            }

            Log.i(logTag, "serverExtra:" + initConfig);

            // A non-String appId makes this cast throw, which the outer catch turns into a
            // load-error failure.
            appId = (String) initConfig.get("appId");
            if (TextUtils.isEmpty(appId)) {
                // Falls back to the JSON in custom_info; a null or malformed value throws and
                // lands in the outer catch as a load-error failure, after which a later call retries.
                String custom_info = (String) initConfig.get("custom_info");
                JSONObject json = new JSONObject(custom_info);
                appId = json.optString("appId");
            }
            Log.d(logTag, "initializeADN:" + appId);
            if (TextUtils.isEmpty(appId)) {
                // Cleared before failing so a later call with a corrected config is not stopped by
                // the in-progress check.
                initStarted.set(false);
                callInitFail(80000, "AppId is empty!");
                Log.i(logTag, "init fail:" + initConfig);
                return;
            }

            // initializeADN returns before this runs, so success, and any failure from
            // Octopus.init, is reported later from the main looper.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each controller override defers to the superclass, so the SDK's own
                        // answers for phone state, IMEI and OAID apply.
                        Octopus.init(context, appId, new OctopusAdSdkController()
                        {
                            @Override
                            public boolean isCanUsePhoneState() {
                                return super.isCanUsePhoneState();
                            }

                            @Override
                            public String getImei() {
                                return super.getImei();
                            }

                            @Override
                            public String getOaid() {
                                return super.getOaid();
                            }
                        });
                        Octopus.setIsDownloadDirect(false);
                        Octopus.setLimitPersonalAds(false);  //是否启用个性化广告
                        initialized = true;

                        callInitSuccess();
                        Log.i(logTag, "init success");
                    } catch (Throwable r) {
                        initStarted.set(false);
                        callInitFail(80000, "init fail:" + r.getMessage());
                        Log.i(logTag, "init fail:" + r.getMessage());
                    }
                }
            });

        } catch (Throwable r) {
            initStarted.set(false);
            callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), r.getMessage());
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        return Octopus.getSdkVersion();
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public void notifyPrivacyStatusChange() {
        Log.d(logTag,"notifyPrivacyStatusChange");

        // Inverts WindMill's flag: personalization on gives setLimitPersonalAds(false), and
        // personalization off gives true.
        Octopus.setLimitPersonalAds(!WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
    }
}
