// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open.nativee;

public class UBiXImage {
    private final String url;

    public UBiXImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
