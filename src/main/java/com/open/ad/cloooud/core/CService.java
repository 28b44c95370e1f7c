/*
 * Background Android service that keeps the bookkeeping for ad downloads and sends their tracking
 * URLs. A CMD_NEW intent records one download's URLs, file name and monitor lists, then queues a
 * DownloadTask on CAdView.MTHREADPOOL. That task reads and updates the instance maps through the
 * static accessors. CMD_AGAIN, sent by the connectivity receiver on reconnect, resumes the
 * download. The package receiver maps installed packages back to their download URL to fire
 * install monitors and delete the cached APK, and the static monitorTask prunes that mapping for
 * ten accumulated minutes.
 */
package com.open.ad.cloooud.core;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.widget.Toast;

import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.AdConfig;
import com.open.ad.polyunion.AdLogger;
import com.open.ad.polyunion.GlobalConfig;
import com.open.ad.polyunion.Md5Util;
import com.open.ad.polyunion.MonitorRequest;
import com.open.ad.polyunion.MonitorUtil;
import com.open.ad.polyunion.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CService extends Service {

    /**
     * Captured in onCreate; the static package-scanning helpers depend on it, so they must not run
     * before the service exists.
     */
    public static Context appContext;
    public static ActivityManager activityManager;

    /**
     * Shared state of monitorTask: monitorStopped ends its loop, monitorNotStarted marks that it
     * has never been launched, and monitorElapsedMs counts its one-second passes toward the
     * ten-minute limit.
     */
    public static boolean monitorStopped;
    public static boolean monitorNotStarted = true;
    public static long monitorElapsedMs;

    /**
     * Held statically so a second onCreate does not register another receiver; unregisterReceivers
     * nulls them so the next instance registers again.
     */
    public static PackageReceiver packageReceiver;
    public static ConnectivityReceiver connectivityReceiver;
    /**
     * Last connectivity state seen by ConnectivityReceiver. Because it starts as true, a connected
     * broadcast resumes downloads only after a disconnect has been seen.
     */
    public boolean networkAvailable = true;

    /**
     * Installed package name to the videoUrl that produced it; DownloadTask fills it when
     * installation starts and onPackageInstalled reads it.
     */
    public static HashMap<String, String> pkgUrls;
    public static String currentPkg;

    // 渠道下载
    public HashMap<String, String> videoUrls;
    /**
     * videoUrls above maps oldUrl to videoUrl and also serves as the set of active downloads. This
     * map holds bytes written per videoUrl: 0 on CMD_NEW, then updated per chunk by DownloadTask.
     */
    public HashMap<String, Long> downloadProgress;
    /**
     * videoUrl to whether the target is an APK; this decides the save location and whether a
     * finished file is parsed and installed.
     */
    public HashMap<String, Boolean> urlIsApk;
    /**
     * videoUrl to its file name: the MD5 of the URL, with ".apk" appended for APKs.
     */
    public HashMap<String, String> urlFileNames;
    /**
     * Installed package name to its cached APK; onPackageInstalled deletes the file once that
     * package appears.
     */
    public HashMap<String, File> pendingApkFiles;
    /**
     * Keyed by oldUrl. DownloadTask inserts true when it starts; a stored false makes a later run
     * with a saved APK stop early.
     */
    public HashMap<String, Boolean> installing;

    // 监测其他
    public HashMap<String, JSONArray> downloadMonitors;
    /**
     * These maps and downloadMonitors hold per-videoUrl lists of tracking URLs from the
     * download_ms extra. Each list is sent once, then removed by its monitor method.
     */
    public HashMap<String, JSONArray> installMonitors;
    public HashMap<String, JSONArray> downloadStartMonitors;
    public HashMap<String, JSONArray> installStartMonitors;
    /**
     * These hold the ids of the latest CMD_NEW only; monitors use the per-videoUrl copies in
     * bidIds and gdtIds.
     */
    public String bidId;
    public String gdtId;
    private HashMap<String, String> bidIds;
    private HashMap<String, String> gdtIds;

    // pkg name
    public HashMap<String, String> pkgNames;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // All maps are recreated here, including the static pkgUrls, so no download state survives
        // a new service instance.
        appContext = getApplicationContext();
        videoUrls = new HashMap<>();
        downloadProgress = new HashMap<>();
        urlIsApk = new HashMap<>();
        urlFileNames = new HashMap<>();
        pendingApkFiles = new HashMap<>();
        pkgUrls = new HashMap<>();
        installing = new HashMap<>();

        downloadMonitors = new HashMap<>();
        installMonitors = new HashMap<>();
        downloadStartMonitors = new HashMap<>();
        installStartMonitors = new HashMap<>();
        bidIds = new HashMap<>();
        gdtIds = new HashMap<>();

        pkgNames = new HashMap<>();
        if (null == connectivityReceiver) {
            connectivityReceiver = new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intentFilter);
        }
        if (null == packageReceiver) {
            packageReceiver = new PackageReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry the package name in a package: data URI, so without this
            // scheme the filter matches nothing.
            intentFilter.addDataScheme("package");
            registerReceiver(packageReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Dispatches on the CMD extra; an intent with only an action extra, or with an unknown
        // command, falls through to the default handling.
        if (null != intent && (intent.hasExtra("CMD") || intent.hasExtra("action"))) {
            String cmd = "";
            if (intent.hasExtra("CMD")) {
                cmd = intent.getStringExtra("CMD");
                String videoUrl;
                String oldUrl;
                String pkgName;
                switch (cmd) {
                    case "CMD_NEW":
                        if (intent.hasExtra("video_url") && intent.hasExtra("old_url") && intent.hasExtra("pkgName")) {
                            videoUrl = intent.getStringExtra("video_url");
                            oldUrl = intent.getStringExtra("old_url");
                            pkgName = intent.getStringExtra("pkgName");
                            String packName = "";
                            if (intent.hasExtra("splash_app_pkgname")) {
                                packName = intent.getStringExtra("splash_app_pkgname");
                            }
                            // A second CMD_NEW for an oldUrl already tracked only shows a toast,
                            // so repeated requests do not start parallel downloads into the same
                            // file.
                            if (videoUrls.containsKey(oldUrl)) {
                                ToastUtil.show(this, "正在下载中", Toast.LENGTH_SHORT);
                                return super.onStartCommand(intent, Service.START_STICKY, startId);
                            } else {
                                videoUrls.put(oldUrl, videoUrl);
                                pkgNames.put(oldUrl, pkgName);
                                if (intent.hasExtra("isApk") && intent.getBooleanExtra("isApk", false)) {
                                    urlIsApk.put(videoUrl, true);
                                    urlFileNames.put(videoUrl, Md5Util.md5(videoUrl) + ".apk");
                                } else {
                                    urlIsApk.put(videoUrl, false);
                                    urlFileNames.put(videoUrl, Md5Util.md5(videoUrl));
                                }
                                if (GlobalConfig.isNotEmpty(videoUrl)) {
                                    downloadProgress.put(videoUrl, 0L);
                                    // The task is queued before the monitor lists below are
                                    // stored; its monitor calls only see the lists if they are
                                    // stored before the task reaches them.
                                    startDownloadTask(getApplicationContext(), videoUrl, oldUrl, pkgName);
                                    try {
                                        if (intent.hasExtra("download_ms")) {
                                            String download_ms_json = intent.getStringExtra("download_ms");
                                            // A malformed download_ms string throws here and is
                                            // only logged; the queued download continues without
                                            // monitors.
                                            JSONObject download_ms = new JSONObject(download_ms_json);
                                            bidId = download_ms.optString("bidId");
                                            gdtId = download_ms.optString("gdt_id");
                                            bidIds.put(videoUrl, bidId);
                                            gdtIds.put(videoUrl, gdtId);
                                            JSONArray download = download_ms.optJSONArray("download");//download
                                            JSONArray install = download_ms.optJSONArray("install");//install
                                            JSONArray active = download_ms.optJSONArray("active");//active
                                            JSONArray downloads = download_ms.optJSONArray("download_s");//download_s
                                            JSONArray installs = download_ms.optJSONArray("install_s");//install_s
                                            JSONArray active1 = download_ms.optJSONArray("active1");//active1
                                            downloadMonitors.put(videoUrl, download);//download
                                            installMonitors.put(videoUrl, install);//install
                                            downloadStartMonitors.put(videoUrl, downloads);//download_s
                                            installStartMonitors.put(videoUrl, installs);//install_s
                                            AdLogger.debug("add " + "  download_ms: " + download
                                                    + " install_ms: " + install
                                                    + " active_ms: " + active
                                                    + " downloads_ms: " + downloads
                                                    + " installs_ms: " + installs
                                                    + " active1_ms: " + active1
                                            );
                                        }
                                    } catch (Exception e) {
                                        AdLogger.error(e);
                                    }
                                } else {
                                    // An empty videoUrl ends the request and drops whatever was
                                    // just recorded for it.
                                    clearDownloadRecords(videoUrl, oldUrl);
                                    clearMonitors(videoUrl);
                                }
                                return super.onStartCommand(intent, Service.START_STICKY, startId);
                            }
                        }
                        return super.onStartCommand(intent, Service.START_STICKY, startId);
                    // CMD_AGAIN skips the bookkeeping and the duplicate check and just queues
                    // another DownloadTask, which resumes from the saved break point.
                    case "CMD_AGAIN":
                        AdLogger.debug("CMD_AGAIN!!");
                        if (intent.hasExtra("video_url") && intent.hasExtra("old_url")) {
                            videoUrl = intent.getStringExtra("video_url");
                            oldUrl = intent.getStringExtra("old_url");
                            pkgName = intent.getStringExtra("pkgName");
                            startDownloadTask(getApplicationContext(), videoUrl, oldUrl, pkgName);
                            return super.onStartCommand(intent, flags, startId);
                        }
                        return super.onStartCommand(intent, Service.START_STICKY, startId);

                }
            }
            return super.onStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    /**
     * Runs the download on the shared pool; the task reports back only through the static
     * accessors and monitor methods of this class.
     */
    public final void startDownloadTask(Context context, String videoUrl, String oldUrl, String pkgName) {
        CAdView.MTHREADPOOL.execute(new DownloadTask(this, oldUrl, videoUrl, context));
    }

    /******************监测**************************/

    public final void clearMonitors(String videoUrl) {
        // 下载完成
        if (downloadMonitors.containsKey(videoUrl)) {
            // Drops all four lists and both ids for videoUrl, so no later monitor call for this
            // download sends anything.
            downloadMonitors.remove(videoUrl);
        }
        // 安装
        if (installMonitors.containsKey(videoUrl)) {
            installMonitors.remove(videoUrl);
        }
        // 下载开始
        if (downloadStartMonitors.containsKey(videoUrl)) {
            downloadStartMonitors.remove(videoUrl);
        }
        // 安装开始
        if (installStartMonitors.containsKey(videoUrl)) {
            installStartMonitors.remove(videoUrl);
        }
        bidIds.remove(videoUrl);
        gdtIds.remove(videoUrl);
    }

    /**
     * Captures the list and ids before queuing. On a pool thread it formats each URL with
     * GlobalConfig.formatMonitorUrl, adds the bid and gdt ids through a MonitorRequest, and sends
     * it. Returns quietly when nothing is registered for videoUrl.
     */
    public final void monitorDownloadStart(final String videoUrl) {
        AdLogger.debug("doDownloadStartMonitor:  " + videoUrl);
        if (downloadStartMonitors != null) {
            if (!downloadStartMonitors.containsKey(videoUrl)) {
                return;
            }
        }
        final JSONArray monitor_urls = downloadStartMonitors.get(videoUrl);
        final String monitorBidId = bidIds.get(videoUrl);
        final String monitorGdtId = gdtIds.get(videoUrl);
        if (null == monitor_urls) {
            return;
        }
        CAdView.MTHREADPOOL.execute(new Runnable() {
            @Override
            public void run() {
                int len = monitor_urls.length();

                String[] monitor_url_sets = new String[len];
                for (int i = 0; i < monitor_urls.length() && monitor_urls.length() > 0; i++) {
                    try {
                        String monitor_url = monitor_urls.get(i).toString();
                        String url = GlobalConfig.formatMonitorUrl(monitor_url);
                        monitor_url_sets[i] = url;
                        AdLogger.debug("doDownloadStartMonitor---------monitor_url:  " + monitor_url);
                    } catch (JSONException e) {
                        AdLogger.error(e);
                    }
                }
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        String url = monitor_url_sets[i];
                        MonitorRequest request = MonitorUtil.createRequest("", monitorBidId, 0, 0);
                        request.setGdtId(monitorGdtId);
                        url = MonitorUtil.buildUrl(url, request);
                        GlobalConfig.sendMonitorRequest(CService.this, url);
                    }
                }
            }
        });
        // Removed right after queuing, so the start monitor fires at most once per CMD_NEW even
        // though DownloadTask calls this on every resume.
        downloadStartMonitors.remove(videoUrl);
    }

    /**
     * Same flow as monitorDownloadStart, but sends through GlobalConfig.sendMonitor with false
     * rather than sendMonitorRequest. DownloadTask calls it only when the written bytes equal the
     * expected length.
     */
    public final void monitorDownloaded(final String videoUrl) {
        AdLogger.debug("doDownloadedMonitor:  " + videoUrl);
        if (downloadMonitors != null) {
            if (!downloadMonitors.containsKey(videoUrl)) {
                return;
            }
        }
        final JSONArray monitor_urls = downloadMonitors.get(videoUrl);
        final String monitorBidId = bidIds.get(videoUrl);
        final String monitorGdtId = gdtIds.get(videoUrl);
        if (null == monitor_urls) {
            return;
        }
        CAdView.MTHREADPOOL.execute(new Runnable() {
            @Override
            public void run() {
                int len = monitor_urls.length();
                String[] monitor_url_sets = new String[len];
                for (int i = 0; i < monitor_urls.length() && monitor_urls.length() > 0; i++) {
                    try {
                        String monitor_url = monitor_urls.get(i).toString();
                        String url = GlobalConfig.formatMonitorUrl(monitor_url);
                        monitor_url_sets[i] = url;
                        AdLogger.debug("doDownloadedMonitor---------monitor_url:  " + url);
                    } catch (JSONException e) {
                        AdLogger.error(e);
                    }
                }
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        String url = monitor_url_sets[i];
                        MonitorRequest request = MonitorUtil.createRequest("", monitorBidId, 0, 0);
                        request.setGdtId(monitorGdtId);
                        url = MonitorUtil.buildUrl(url, request);
                        GlobalConfig.sendMonitor(CService.this, url, false);
                    }
                }
            }
        });
        downloadMonitors.remove(videoUrl);
    }

    /**
     * Same flow for install-start lists; ApkInstallTask calls it through the static wrapper just
     * before opening the installer.
     */
    public final void monitorInstallStart(final String videoUrl) {
        AdLogger.debug("doInstallStartMonitor:  " + videoUrl);
        if (installStartMonitors != null) {
            if (!installStartMonitors.containsKey(videoUrl)) {
                return;
            }
        }
        final JSONArray monitor_urls = installStartMonitors.get(videoUrl);
        final String monitorBidId = bidIds.get(videoUrl);
        final String monitorGdtId = gdtIds.get(videoUrl);
        if (null == monitor_urls) {
            return;
        }
        CAdView.MTHREADPOOL.execute(new Runnable() {
            @Override
            public void run() {
                int len = monitor_urls.length();
                String[] monitor_url_sets = new String[len];
                for (int i = 0; i < monitor_urls.length() && monitor_urls.length() > 0; i++) {
                    try {
                        String monitor_url = monitor_urls.get(i).toString();
                        String url = GlobalConfig.formatMonitorUrl(monitor_url);
                        monitor_url_sets[i] = url;
                        AdLogger.debug("doInstallStartMonitor---------monitor_url:  " + monitor_url);
                    } catch (JSONException e) {
                        AdLogger.error(e);
                    }
                }
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        String url = monitor_url_sets[i];
                        MonitorRequest request = MonitorUtil.createRequest("", monitorBidId, 0, 0);
                        request.setGdtId(monitorGdtId);
                        url = MonitorUtil.buildUrl(url, request);
                        GlobalConfig.sendMonitorRequest(CService.this, url);
                    }
                }
            }
        });
        installStartMonitors.remove(videoUrl);
    }

    /**
     * The key looked up is a videoUrl: onPackageInstalled passes the URL stored in pkgUrls for the
     * installed package.
     */
    public final void monitorInstalled(final String pkgName) {
        AdLogger.debug("doInstalledMonitor:  " + pkgName + "  install_ms.len: " + installMonitors.size() + "  install_ms: " + installMonitors);
        if (installMonitors != null) {
            if (!installMonitors.containsKey(pkgName)) {
                return;
            }
        }
        final JSONArray monitor_urls = installMonitors.get(pkgName);
        final String monitorBidId = bidIds.get(pkgName);
        final String monitorGdtId = gdtIds.get(pkgName);
        if (null == monitor_urls) {
            return;
        }
        CAdView.MTHREADPOOL.execute(new Runnable() {
            @Override
            public void run() {
                int len = monitor_urls.length();
                String[] monitor_url_sets = new String[len];
                for (int i = 0; i < monitor_urls.length() && monitor_urls.length() > 0; i++) {
                    try {
                        String monitor_url = monitor_urls.get(i).toString();
                        String url = GlobalConfig.formatMonitorUrl(monitor_url);
                        monitor_url_sets[i] = url;
                        AdLogger.debug("doInstalledMonitor---------monitor_url:  " + monitor_url);
                    } catch (JSONException e) {
                        AdLogger.error(e);
                    }
                }
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        String url = monitor_url_sets[i];
                        MonitorRequest request = MonitorUtil.createRequest("", monitorBidId, 0, 0);
                        request.setGdtId(monitorGdtId);
                        url = MonitorUtil.buildUrl(url, request);
                        GlobalConfig.sendMonitor(CService.this, url, false);
                    }
                }
            }
        });
        // Because the list is removed, a later replacement of the same package sends nothing more.
        installMonitors.remove(pkgName);
    }

    /**
     * Removes the videoUrl-keyed entries and the oldUrl-keyed ones (videoUrls, pkgNames,
     * AdConfig.downloadingUrls), which lets CMD_NEW accept the same oldUrl again. installing,
     * pendingApkFiles and pkgUrls are left untouched.
     */
    public final void clearDownloadRecords(String videoUrl, String oldUrl) {
        // 清理渠道下载的数据
        if (urlIsApk.containsKey(videoUrl)) {
            urlIsApk.remove(videoUrl);
        }
        if (urlFileNames.containsKey(videoUrl)) {
            urlFileNames.remove(videoUrl);
        }
        if (downloadProgress.containsKey(videoUrl)) {
            downloadProgress.remove(videoUrl);
        }
        if (videoUrls.containsKey(oldUrl)) {
            videoUrls.remove(oldUrl);
        }
        if (pkgNames.containsKey(oldUrl)) {
            pkgNames.remove(oldUrl);
        }
        if (AdConfig.downloadingUrls.contains(oldUrl)) {
            AdConfig.downloadingUrls.remove(oldUrl);
        }
    }

    /**
     * These static accessors return the live instance maps, so DownloadTask and ApkInstallTask
     * mutate the service's own state. The static monitor and clear methods below just forward to
     * the instance.
     */
    public static HashMap<String, Long> getDownloadProgress(CService service) {
        return service.downloadProgress;
    }

    public static HashMap<String, Boolean> getUrlIsApk(CService service) {
        return service.urlIsApk;
    }

    public static HashMap<String, String> getUrlFileNames(CService service) {
        return service.urlFileNames;
    }

    public static HashMap<String, String> getVideoUrls(CService service) {
        return service.videoUrls;
    }

    public static HashMap<String, String> getPkgNames(CService service) {
        return service.pkgNames;
    }

    public static HashMap<String, Boolean> getInstalling(CService service) {
        return service.installing;
    }

    public static HashMap<String, File> getPendingApkFiles(CService service) {
        return service.pendingApkFiles;
    }

    public static void monitorDownloadStart(CService service, String videoUrl) {
        service.monitorDownloadStart(videoUrl);
    }

    public static void monitorDownloaded(CService service, String videoUrl) {
        service.monitorDownloaded(videoUrl);
    }

    public static void monitorInstallStart(CService service, String videoUrl) {
        service.monitorInstallStart(videoUrl);
    }

    public static void clearMonitors(CService service, String videoUrl) {
        service.clearMonitors(videoUrl);
    }

    public static void clearDownloadRecords(CService service, String videoUrl, String oldUrl) {
        service.clearDownloadRecords(videoUrl, oldUrl);
    }

    /**
     * 定时清理已有服务在运行的包记录，累计超过十分钟后停止
     */

    public static Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Each pass removes from pkgUrls every package that currently has a running
                // service, then adds one second. At the 601st pass elapsed reaches 601000 ms,
                // exceeds 600000, and the loop ends. onPackageInstalled resets the counter, so
                // each tracked install extends the window.
                while (!isMonitorStopped()) {
                    cleanStoppedPkgs(getPkgUrls().keySet());
                    addMonitorElapsed(1000L);
                    if (getMonitorElapsedMs() > 10 * 60 * 1000) {
                        setMonitorStopped(true);
                    }
                    Thread.sleep(1000);
                }
            } catch (Exception e) {
                AdLogger.error(e);
            }
        }
    };


    /**
     * Resumes interrupted downloads when connectivity returns. A disconnected broadcast sets
     * networkAvailable false, and only the next connected one gets past the check below.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                try {
                    if (GlobalConfig.isNetworkConnected(context)) {
                        if (!networkAvailable) {
                            networkAvailable = true;
                        } else {
                            return;
                        }
                        // The work moves to the pool so the receiver returns quickly; there
                        // GlobalConfig.isNetworkAvailable is checked again before anything
                        // restarts.
                        CAdView.MTHREADPOOL.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (videoUrls.size() == 0) {
                                    return;
                                }
                                if (GlobalConfig.isNetworkAvailable()) {
                                    // Keys are copied first, and each pending oldUrl gets its own
                                    // CMD_AGAIN intent back to this service with its stored
                                    // videoUrl and pkgName.
                                    List<Object> url_key_set = Arrays.asList(videoUrls.keySet().toArray());

                                    for (int i = 0; i < videoUrls.size() && videoUrls.size() > 0; i++) {
                                        String oldUrl = url_key_set.get(i).toString();
                                        String videoUrl = videoUrls.get(oldUrl);
                                        Intent intent = new Intent();
                                        intent.putExtra("CMD", "CMD_AGAIN");
                                        intent.setClassName(context, "com.open.ad.cloooud.core.CService");
                                        intent.putExtra("video_url", videoUrl);
                                        intent.putExtra("pkgName", pkgNames.get(oldUrl));
                                        intent.putExtra("old_url", oldUrl);
                                        context.startService(intent); //启动服务
                                    }
                                } else {
                                    // If the network is still unusable, all pending download
                                    // bookkeeping is cleared, so these downloads are not resumed
                                    // later; monitor lists are kept.
                                    ToastUtil.show(CService.this, "网络异常,下载失败", Toast.LENGTH_SHORT);
                                    urlFileNames.clear();
                                    videoUrls.clear();
                                    downloadProgress.clear();
                                    pkgNames.clear();
                                    urlIsApk.clear();
                                }
                            }
                        });
                    } else {
                        networkAvailable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Treats both a fresh install and a replacement as a completed install of the package named in
     * the intent data.
     */
    public class PackageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                final String pkgName = intent.getData().getSchemeSpecificPart();
                onPackageInstalled(pkgName);
                //安装应用
            } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
                final String pkgName = intent.getData().getSchemeSpecificPart();
                onPackageInstalled(pkgName);
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                //卸载应用
                final String pkgName = intent.getData().getSchemeSpecificPart();
            }
        }
    }

    /**
     * 监听包安装情况
     *
     * @param pkgName 包名
     * @return 是否删除了缓存的安装包
     */
    public final boolean onPackageInstalled(String pkgName) {
        /**
         * 监测，通过包名取出下载地址
         */
        if (null != pkgUrls && pkgUrls.containsKey(pkgName)) {
            // Only packages that the download side registered in pkgUrls count. Their install
            // monitors fire, the monitorTask window restarts at zero, and the task is launched
            // again if it never ran or had stopped.
            monitorInstalled(pkgUrls.get(pkgName));//安装完成监测
            monitorElapsedMs = 0L;
            if (monitorNotStarted || monitorStopped) {
                monitorNotStarted = false;
                monitorStopped = false;
                CAdView.MTHREADPOOL.execute(monitorTask);
            }
        }
        // 安装完成后删除缓存的安装包
        boolean result = false;
        // The cached APK is deleted only if it still exists; otherwise its entry stays in
        // pendingApkFiles. The result is true only when the delete succeeded.
        if (null != pendingApkFiles && 0 < pendingApkFiles.size() && pendingApkFiles.containsKey(pkgName)) {
            File apk_need_delete = pendingApkFiles.get(pkgName);
            if (null != apk_need_delete && apk_need_delete.exists()) {
                result = apk_need_delete.delete();
                pendingApkFiles.remove(pkgName);
            }
        }
        return result;
    }

    /**
     * Takes each running service's process name up to the first colon as its package name. Any
     * such package found both in pkgNames and in pkgUrls is removed from pkgUrls.
     */
    public static void removeStoppedServicePkgs(Set<String> pkgNames) {
        List<PackageInfo> pkgInfoList = new ArrayList<PackageInfo>();
        PackageManager pkgManager = appContext.getPackageManager();
        List<ActivityManager.RunningServiceInfo> servicelist =
                ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE))
                        .getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo svcInfo : servicelist) {
            String pkgName = svcInfo.process.split(":")[0];
            if (pkgNames.contains(pkgName) && null != pkgUrls && pkgUrls.containsKey(pkgName)) {
                pkgUrls.remove(pkgName);
            }
        }
    }

    /**
     * Called from onDestroy; nulling the static fields lets the next onCreate register fresh
     * receivers.
     */
    public final void unregisterReceivers() {
        try {
            if (null != connectivityReceiver) {
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
            if (null != packageReceiver) {
                unregisterReceiver(packageReceiver);
                packageReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMonitorStopped() {
        return monitorStopped;
    }

    public static boolean setMonitorStopped(boolean stop) {
        return monitorStopped = stop;
    }

    /**
     * The counter grows only here, one second per monitorTask pass, and onPackageInstalled resets
     * it directly.
     */
    public static long addMonitorElapsed(long addTime) {
        return monitorElapsedMs += addTime;
    }

    public static long getMonitorElapsedMs() {
        return monitorElapsedMs;
    }

    /**
     * 清除有服务在运行的包
     */
    public static void cleanStoppedPkgs(Set<String> pkgNames) {
        removeStoppedServicePkgs(pkgNames);
    }

    public static HashMap<String, String> getPkgUrls() {
        return pkgUrls;
    }

    /**
     * 获取正在使用的pkg(应用打开了)
     */
    public static String readTopActivityPackage() {
        // The ActivityManager is fetched once and cached; get(0) throws if no task is reported,
        // and appContext must already be set by onCreate.
        if (null == activityManager) {
            activityManager =
                    (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        }
        ActivityManager.RunningTaskInfo running_task_info =
                activityManager.getRunningTasks(1).get(0);
        ComponentName cont = running_task_info.topActivity;
        cont.getPackageName();
        String pkgname = cont.getPackageName();
        return pkgname;
    }

    public static String setCurrentPkg(String currentPkg) {
        CService.currentPkg = currentPkg;
        return currentPkg;
    }

    public static String getCurrentPkg() {
        return currentPkg;
    }

    public static String getTopActivityPackage() {
        return readTopActivityPackage();
    }

}
