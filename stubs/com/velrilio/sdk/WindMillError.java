// Stand-in for the ToBid (WindMill) mediation SDK: the error the host reports to the app.
package com.velrilio.sdk;

public class WindMillError {
    public static final WindMillError ERROR_INIT_FAIL = new WindMillError(600001, "init fail");
    public static final WindMillError ERROR_PLACEMENT_ID_IS_EMPTY = new WindMillError(600002, "placement id is empty");
    public static final WindMillError ERROR_AD_NO_FILL = new WindMillError(600003, "no ad");
    public static final WindMillError ERROR_LOAD_AD_TIME_OUT = new WindMillError(600004, "load timeout");
    public static final WindMillError ERROR_AD_ADAPTER_LOAD = new WindMillError(600005, "adapter load error");
    public static final WindMillError ERROR_AD_ADAPTER_PLAY = new WindMillError(600006, "adapter play error");
    public static final WindMillError ERROR_AD_PLAY = new WindMillError(600007, "play error");
    private static final WindMillError[] ALL = {ERROR_INIT_FAIL, ERROR_PLACEMENT_ID_IS_EMPTY, ERROR_AD_NO_FILL,
            ERROR_LOAD_AD_TIME_OUT, ERROR_AD_ADAPTER_LOAD, ERROR_AD_ADAPTER_PLAY, ERROR_AD_PLAY};

    private final int errorCode;
    private String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /** A fresh error for the code, with the message of the known error of that code. */
    public static WindMillError getWindAdError(int code) {
        for (WindMillError e : ALL) if (e.errorCode == code) return new WindMillError(code, e.message);
        return new WindMillError(code, "unknown error");
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    @Override
    public String toString() { return "WindMillError{" + errorCode + ", " + message + "}"; }
}
