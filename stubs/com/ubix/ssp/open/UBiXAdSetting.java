// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open;

public class UBiXAdSetting {
    public static class Builder {
        /**
         * The manager is dropped in this stub, unlike the UBiX SDK, which keeps it in the built
         * setting.
         */
        public Builder setPrivacyManager(UBiXAdPrivacyManager manager) {
            return this;
        }

        public UBiXAdSetting build() {
            return new UBiXAdSetting();
        }
    }
}
