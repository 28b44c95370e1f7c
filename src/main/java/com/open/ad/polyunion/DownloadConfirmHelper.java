/*
 * One DownloadConfirmListener instance is published under three static names, so every name a
 * caller uses yields the identical object.
 */
package com.open.ad.polyunion;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/** The listener that GDT asks before an app download (one object under the names its callers use). */
public class DownloadConfirmHelper {
    public static final DownloadConfirmListener confirmListener = new DownloadConfirmListener() {
    };
    public static final DownloadConfirmListener LISTENER = confirmListener;
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = confirmListener;
}
