/*
 * Keeps per-key download progress in a private SharedPreferences file so a download can resume
 * from its break point. It also finds where a url redirects by making one HEAD request that does
 * not follow the redirect.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.HttpURLConnection;
import java.net.URL;

/** What a resumable download keeps between runs, per download key: file path, total length, break point, state. */
public class DownloadCache {
    static SharedPreferences sp(Context c) { return c.getSharedPreferences("c_download_cache", Context.MODE_PRIVATE); }

    /** The target of one redirect of the url, or null when it does not redirect. */
    public static String resolveRedirect(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // Redirects are not followed, so only the first hop is seen and a chain of redirects
            // yields just its first target.
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod("HEAD");
            int code = c.getResponseCode();
            // Any 3xx status counts as a redirect. Any other status, or a 3xx with no Location
            // header, returns null.
            String loc = code / 100 == 3 ? c.getHeaderField("Location") : null;
            c.disconnect();
            // A relative Location is resolved against the original url, so "/y" keeps the original
            // scheme and host.
            return loc == null ? null : new URL(new URL(url), loc).toString();
        } catch (Exception e) {
            // Network and malformed-url errors also give null, the same as "no redirect".
            return null;
        }
    }

    /**
     * Returns "" when no path has been saved for the key.
     */
    public static String getFilePath(Context c, String key) { return sp(c).getString(key + ".path", ""); }

    public static void saveFilePath(Context c, String key, String dir, String name) {
        // An empty name makes the key itself the file name inside dir.
        sp(c).edit().putString(key + ".path", new java.io.File(dir, name.isEmpty() ? key : name).getPath()).apply();
    }

    public static long getTotalLength(Context c, String key) { return sp(c).getLong(key + ".total", 0); }
    public static void saveTotalLength(Context c, String key, long len) { sp(c).edit().putLong(key + ".total", len).apply(); }
    /**
     * A key that was never saved reads 0 for both the total length and the break point, so a new
     * download starts from byte 0.
     */
    public static long getBreakPoint(Context c, String key) { return sp(c).getLong(key + ".break", 0); }
    public static void saveBreakPoint(Context c, String key, long pos) { sp(c).edit().putLong(key + ".break", pos).apply(); }
    /**
     * Unlike the other entries, the state is keyed by Md5Util.md5 of the url rather than by the
     * caller's key.
     */
    public static void setDownloadState(Context c, String url, int state) { sp(c).edit().putInt(Md5Util.md5(url) + ".state", state).apply(); }
}
