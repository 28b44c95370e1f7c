// Stand-in for the ToBid (WindMill) mediation SDK: the error a custom adapter reports to the host.
package com.velrilio.sdk.base;

public class WMAdapterError {
    private int errorCode;
    private String message;

    public WMAdapterError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    @Override
    public String toString() { return "WMAdapterError{" + errorCode + ", " + message + "}"; }
}
