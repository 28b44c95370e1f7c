// Stand-in for the UBiX ad SDK (com.ubix.ssp, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.ubix.ssp.open;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
