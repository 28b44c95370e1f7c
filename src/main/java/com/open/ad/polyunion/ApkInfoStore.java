/*
 * Stores per-tag APK facts in a private SharedPreferences file under "<tag>.path", "<tag>.pkg" and
 * "<tag>.version", and picks a folder for new downloads.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/** Where downloaded files go, and what is known of each downloaded APK (path, package, version). */
public class ApkInfoStore {
    static SharedPreferences sp(Context c) { return c.getSharedPreferences("c_apk_info", Context.MODE_PRIVATE); }

    public static String getApkPath(Context c, String tag) { return sp(c).getString(tag + ".path", ""); }
    public static String getSavedPackageName(Context c, String tag) { return sp(c).getString(tag + ".pkg", ""); }
    /**
     * The version is stored as a string and reads as "-1" when nothing was saved. Path and package
     * read as "".
     */
    public static String getSavedVersionCode(Context c, String tag) { return sp(c).getString(tag + ".version", "-1"); }

    public static void saveApkInfo(Context c, String tag, String path, String pkg, String versionCode) {
        // apply writes to disk in the background, but the new values are visible to later reads at
        // once.
        sp(c).edit().putString(tag + ".path", path).putString(tag + ".pkg", pkg).putString(tag + ".version", versionCode).apply();
    }

    /** A folder with room for the file (APKs in their own folder), or "" when there is none. */
    public static String getAvailablePath(Context c, long length, boolean isApk) {
        // Prefers app-specific external storage and falls back to internal files when external is
        // unavailable or too small. For example, with 10 MB free outside and a 50 MB file,
        // internal storage is checked instead.
        File base = c.getExternalFilesDir(null);
        if (base == null || base.getUsableSpace() < length) base = c.getFilesDir();
        // When neither storage location has room for length bytes, it returns "" instead of a
        // path.
        if (base.getUsableSpace() < length) return "";
        File dir = new File(base, isApk ? "c_apk" : "c_files");
        // Returns "" as well when the subfolder is missing and cannot be created.
        return dir.isDirectory() || dir.mkdirs() ? dir.getPath() : "";
    }
}
