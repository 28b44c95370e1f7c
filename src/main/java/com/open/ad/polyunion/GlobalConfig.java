/*
 * Static helpers shared by the ad loaders. Tracking runs fill, then trackUrls, then sendMonitor:
 * each url's macros are replaced from a price and an AdClickInfo, the url is fetched on
 * CAdView.MTHREADPOOL, and a fetch that throws goes to WriteQueueManager for a later flush.
 * handleAdClick turns a click payload into a download service start, a deeplink or a web page.
 * userAgent and allowedNetworkTypes are process-wide statics read by every request and network
 * check.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.view.CWebViewActivity;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * The Cloooud SDK's shared settings and helpers: user agent, tracking and monitor pings (their macros filled from the
 * click), click handling, app and network checks, downloads.
 */
public class GlobalConfig {
    /**
     * When null or empty, any connected network passes isNetworkConnected; otherwise the active
     * network's type must equal one of these ConnectivityManager type values.
     */
    public static int[] allowedNetworkTypes;
    public static boolean showDownDialog;
    static String userAgent;

    public static void setUserAgent(Context context, String ua) { userAgent = ua; }

    /**
     * Never returns null, so the User-Agent header is sent empty until setUserAgent runs.
     */
    public static String getUserAgent(Context context) { return userAgent == null ? "" : userAgent; }

    /**
     * Rejects null, whitespace-only strings and the literal text "null", so such urls are skipped
     * rather than requested.
     */
    public static boolean isNotEmpty(String s) { return s != null && !s.trim().isEmpty() && !"null".equals(s); }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    public static int dpToPx(Context context, int dp) { return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f); }

    /** Fills a tracking url's macros with the price and the click. */
    static String fill(String url, String price, AdClickInfo c) {
        // Price and timestamp macros are replaced on every call; a null price becomes the text
        // "null" through String.valueOf.
        url = url.replace("__PRICE__", String.valueOf(price)).replace("__TS__", String.valueOf(System.currentTimeMillis()));
        // Without a click, the click macros stay in the url as literal text; resolveMonitorUrl
        // passes null, so its urls keep them.
        if (c == null) return url;
        // Example: with downX 120 and upX 125, "x=__DOWN_X__&u=__UP_X__" becomes "x=120&u=125".
        return url.replace("__BID_ID__", String.valueOf(c.bidId)).replace("__DOWN_X__", "" + c.downX).replace("__DOWN_Y__", "" + c.downY)
                .replace("__UP_X__", "" + c.upX).replace("__UP_Y__", "" + c.upY).replace("__WIDTH__", "" + c.width)
                .replace("__HEIGHT__", "" + c.height).replace("__PRESS_MS__", "" + c.pressMs);
    }

    public static void trackUrls(Context context, List<String> urls, String price, AdClickInfo info) {
        // Each non-empty url is filled and sent separately; a null list sends nothing.
        if (urls != null) for (String u : urls) if (isNotEmpty(u)) sendMonitorRequest(context, fill(u, price, info));
    }

    /**
     * This method and the next two are other names for trackUrls with identical behaviour.
     */
    public static void reportTrack(Context context, List<String> urls, String price, AdClickInfo info) { trackUrls(context, urls, price, info); }

    public static void sendTrackInfo(Context context, List<String> urls, String price, AdClickInfo info) { trackUrls(context, urls, price, info); }

    public static void reportTrackingUrls(Context context, List<String> urls, String price, AdClickInfo info) { trackUrls(context, urls, price, info); }

    public static void reportExposure(Context context, List<String> urls, String bidId, String price, int w, int h) {
        // An exposure has no touch, so the AdClickInfo carries only bidId, w and h, with every
        // other value 0.
        trackUrls(context, urls, price, new AdClickInfo(bidId, 0, 0, 0, 0, w, h, 0, 0));
    }

    /**
     * Runs a click: a download ad starts the download service, a deeplink opens its app when installed, any
     * other ad opens its landing page. Returns the url acted on.
     */
    public static String handleAdClick(Context context, JSONObject clickData, String price, AdClickInfo info) {
        // The url is filled before the type check, so every branch uses the same substituted url.
        // The deeplink is used exactly as given, with no macro filling.
        String url = fill(clickData.optString("url"), price, info);
        String deeplink = clickData.optString("deeplink");
        Intent i;
        // Type 1 is handled as a download. The service gets the filled url under both video_url
        // and old_url, plus the package name, and no page is opened.
        if (clickData.optInt("type") == 1) {
            i = new Intent(context, com.open.ad.cloooud.core.CService.class).putExtra("CMD", "CMD_NEW").putExtra("video_url", url)
                    .putExtra("old_url", url).putExtra("pkgName", clickData.optString("pkgName")).putExtra("isApk", true);
            // download_ms is added only when the payload has that key.
            if (clickData.has("download_ms")) i.putExtra("download_ms", clickData.optString("download_ms"));
            context.startService(i);
            return url;
        }
        if (isNotEmpty(deeplink)) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            // The deeplink opens only when some activity can handle it. Otherwise control falls
            // through to the landing page. NEW_TASK is set because context need not be an
            // Activity.
            if (i.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return deeplink;
            }
        }
        context.startActivity(new Intent(context, CWebViewActivity.class).putExtra("WEB_URL_KEY", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return url;
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        // An empty or null name answers false without querying the PackageManager.
        if (TextUtils.isEmpty(pkg)) return false;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getInstalledVersionCode(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 marks a missing app, so in needInstall any APK version of 0 or more compares as
            // newer.
            return -1;
        }
    }

    /**
     * getPackageArchiveInfo returns null when the path is not a readable APK, and the two getters
     * below turn that into null and -1.
     */
    static PackageInfo apkInfo(Context context, String path) { return context.getPackageManager().getPackageArchiveInfo(path, 0); }

    public static String getApkPackageName(Context context, String path) {
        PackageInfo p = apkInfo(context, path);
        return p == null ? null : p.packageName;
    }

    public static int getApkVersionCode(Context context, String path) {
        PackageInfo p = apkInfo(context, path);
        return p == null ? -1 : p.versionCode;
    }

    /** An APK needs installing unless the same or a newer version of its app is installed. */
    public static boolean needInstall(Context context, String path) {
        String pkg = getApkPackageName(context, path);
        // Example: installed version 10 and APK version 12 gives true; 12 and 12 gives false. An
        // unparsable APK yields a null name, isAppInstalled answers false, and the result is true.
        return !isAppInstalled(context, pkg) || getInstalledVersionCode(context, pkg) < getApkVersionCode(context, path);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo n = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (n == null || !n.isConnected()) return false;
        // The connection check comes first, so the type filter never lets an offline device pass.
        if (allowedNetworkTypes == null || allowedNetworkTypes.length == 0) return true;
        for (int t : allowedNetworkTypes) if (t == n.getType()) return true;
        return false;
    }

    /**
     * Unlike isNetworkConnected, this ignores allowedNetworkTypes and needs no Context.
     */
    public static boolean isNetworkAvailable() { return NetworkMonitor.getInstance().isConnected(); }

    /** Connections follow redirects themselves and keep no cached connection. */
    public static void prepareConnection() {
        // Both settings are process-wide and affect every later HttpURLConnection in the app, not
        // only this SDK's.
        HttpURLConnection.setFollowRedirects(true);
        System.setProperty("http.keepAlive", "false");
    }

    public static String formatMonitorUrl(String url) { return url == null ? "" : url.trim(); }

    /**
     * A null click means only the price (empty) and the timestamp are filled.
     */
    public static String resolveMonitorUrl(Context context, String url) { return fill(formatMonitorUrl(url), "", null); }

    public static String buildVideoMonitorUrl(String url, int duration, int layout, int position, int state, int clicks, int pauses) {
        // url must not be null; each macro becomes the decimal text of its argument.
        return url.replace("__DURATION__", "" + duration).replace("__LAYOUT__", "" + layout).replace("__POSITION__", "" + position)
                .replace("__STATE__", "" + state).replace("__CLICKS__", "" + clicks).replace("__PAUSES__", "" + pauses);
    }

    public static void sendMonitorRequest(Context context, String url) { sendMonitor(context, url, true); }

    public static void sendMonitorRequest(Context context, String url, boolean retry) { sendMonitor(context, url, retry); }

    /** Sends a GET to the url off the main thread; when it fails and retry is set, it waits in the write queue. */
    public static void sendMonitor(Context context, String url, boolean retry) {
        // Empty urls are dropped before any work goes to the thread pool.
        if (!isNotEmpty(url)) return;
        CAdView.MTHREADPOOL.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setRequestProperty("User-Agent", getUserAgent(context));
                // Any HTTP status, error codes included, counts as delivered. Only an exception,
                // such as a connect failure or timeout, puts the url in the queue.
                c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                AdLogger.e(e);
                // WriteQueueManager.flush resends with retry false, so a url that fails during a
                // flush is logged and not queued again.
                if (retry) WriteQueueManager.getInstance(context).add(url);
            }
        });
    }

    /** Downloads a url into dir/name (through a temporary file); true when it arrived whole. */
    public static boolean downloadFile(String url, String dir, String name) {
        // Writing to name.tmp first means the final name appears only after the whole stream has
        // been copied.
        File tmp = new File(dir, name + ".tmp");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] b = new byte[8192];
                // The copy runs synchronously on the calling thread, which on Android must not be
                // the main thread.
                for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
            }
            return tmp.renameTo(new File(dir, name));
        } catch (Exception e) {
            AdLogger.e(e);
            // Any failure, network or file, deletes the temp file and returns false.
            tmp.delete();
            return false;
        }
    }
}
