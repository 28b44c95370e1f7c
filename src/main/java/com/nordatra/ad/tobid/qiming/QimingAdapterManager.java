/*
 * Initializes the ad network SDK when the mediation layer asks for it, then reports success back
 * to the mediation layer. initializeADN builds an InitConfig whose app ID comes from the
 * server-side SDK config. Its CustomController answers device-identifier queries through the
 * nested Helper. Helper looks up the host app's custom controller from the mediation SDK's shared
 * instance on every call, so identifiers reflect whatever the host has configured when the ad SDK
 * asks. When the host supplies nothing, the string getters fall back to fixed defaults and
 * location falls back to zero coordinates.
 */
package com.nordatra.ad.tobid.qiming;

import android.content.Context;
import android.text.TextUtils;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.config.CustomController;
import com.ja.adx.qiming.config.InitConfig;
import com.ja.adx.qiming.config.LocationProvider;
import com.nordatra.ad.tobid.qiming.parse.ServerExtraParse;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

public class QimingAdapterManager extends WMCustomAdapterProxy {
    public static int QM_NETWORK_ID = 10098;

    @Override
    public void initializeADN(Context context, Map<String, Object> sdkConfig) {
        // The app ID is pulled out of sdkConfig by ServerExtraParse. The controller passed here is
        // how the ad SDK receives device identifiers from this adapter.
        QiMingADXSDK.getInstance().init(context,
                new InitConfig.Builder()
                        .appId(ServerExtraParse.getAppId(sdkConfig))
                        .agreePrivacyStrategy(true)
                        .isCanUsePhoneState(true)
                        .isCanUseLocation(true)
                        .debug(true)
                        .setCustomController(obtainController())
                        .build());
        // The personalization flag is read once, here, from the mediation SDK's shared instance;
        // Helper treats a missing instance as enabled.
        QiMingADXSDK.setPersonalizedAds(Helper.enablePersonalized());
        callInitSuccess();
    }

    /**
     * Each getter forwards to Helper on every call rather than caching, so a value the host
     * changes later is picked up the next time the ad SDK asks.
     */
    private CustomController obtainController() {
        return new CustomController() {
            @Override
            public String getDevImei() {
                return Helper.getImei();
            }

            @Override
            public String getAndroidId() {
                return Helper.getAndroidId();
            }

            @Override
            public LocationProvider getLocation() {
                return Helper.getLocation();
            }

            @Override
            public String getMacAddress() {
                return Helper.getMacAddress();
            }

            @Override
            public String getDevOaid() {
                return Helper.getOaid();
            }
        };
    }

    @Override
    public String getNetworkSdkVersion() {
        return QiMingADXSDK.getInstance().getSdkVersion();
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public void notifyPrivacyStatusChange() {

    }

    private static class Helper {
        /**
         * Returns null if the shared instance, its ad config or its custom controller is missing;
         * every Helper getter checks for that null before use.
         */
        private static WMCustomController getCustomController() {
            WindMillAd adInstance = WindMillAd.sharedAds();
            if (adInstance != null) {
                if (adInstance.getAdConfig() != null && adInstance.getAdConfig().getCustomController() != null) {
                    return adInstance.getAdConfig().getCustomController();
                }
            }
            return null;
        }

        /**
         * The host's value is returned only when it is non-empty. A null controller, a null value
         * or an empty value all yield an empty string.
         */
        private static String getAndroidId() {
            WMCustomController controller = getCustomController();
            if (controller != null && !TextUtils.isEmpty(controller.getAndroidId())) {
                return controller.getAndroidId();
            }
            return "";
        }

        private static boolean enablePersonalized() {
            WindMillAd adInstance = WindMillAd.sharedAds();
            if (adInstance != null) {
                return adInstance.isPersonalizedAdvertisingOn();
            }
            return true;
        }

        public static String getOaid() {
            WMCustomController controller = getCustomController();
            if (controller != null && !TextUtils.isEmpty(controller.getDevOaid())) {
                return controller.getDevOaid();
            }
            return "";
        }

        public static String getImei() {
            WMCustomController controller = getCustomController();
            if (controller != null && !TextUtils.isEmpty(controller.getDevImei())) {
                return controller.getDevImei();
            }
            return "";
        }

        /**
         * The host controller is looked up once, when the provider is built, but its location is
         * re-read on each getLatitude or getLongitude call. A missing controller or location gives
         * 0.0.
         */
        public static LocationProvider getLocation() {
            WMCustomController customController = getCustomController();
            return new LocationProvider() {
                @Override
                public double getLatitude() {
                    if (customController != null && customController.getLocation() != null) {
                        return customController.getLocation().getLatitude();
                    }
                    return 0.0;
                }

                @Override
                public double getLongitude() {
                    if (customController != null && customController.getLocation() != null) {
                        return customController.getLocation().getLongitude();
                    }
                    return 0.0;
                }
            };
        }

        /**
         * Same pattern as the other getters, except that a missing or empty value falls back to a
         * fixed placeholder string instead of an empty one.
         */
        public static String getMacAddress() {
            WMCustomController controller = getCustomController();
            if (controller != null && !TextUtils.isEmpty(controller.getMacAddress())) {
                return controller.getMacAddress();
            }
            return "127.0.0.1";
        }
    }
}
