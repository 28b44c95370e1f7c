// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open;

public class UBiXAdPrivacyManager {
    public static class Builder {
        /**
         * The flag is dropped in this stub, unlike the UBiX SDK, which keeps it for the built
         * manager.
         */
        public Builder setCanUseAndroidId(boolean can) {
            return this;
        }

        public Builder setCanUseOaid(boolean can) {
            return this;
        }

        public UBiXAdPrivacyManager build() {
            return new UBiXAdPrivacyManager();
        }
    }
}
