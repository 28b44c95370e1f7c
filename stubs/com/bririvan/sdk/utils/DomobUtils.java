// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
package com.bririvan.sdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;

public final class DomobUtils {
    private static final String TAG = "Domob";

    private DomobUtils() {
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logDetail(String msg) {
        Log.d(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static String getCacheFileName(String url) {
        return url == null ? "" : Integer.toHexString(url.hashCode());
    }

    public static File getVideoCacheDir(Context context) {
        return new File(context.getCacheDir(), "domob_video");
    }

    /** The stand-in has no animations. */
    public static int getAnimId(String name) {
        return 0;
    }
}
