/*
 * Downloads one ad file on a pool thread, resuming where an earlier attempt stopped, and hands
 * finished APKs to installation. run first checks whether an APK for this oldUrl was already
 * saved; if so, it opens the installer or launches the installed app and leaves. Otherwise it
 * follows redirects, learns the file length, reserves a save path and streams the body into a
 * RandomAccessFile from the saved break point. Break point, total length and file path persist in
 * DownloadCache under the MD5 of oldUrl, so an exception at any point leaves a resumable state.
 */
package com.open.ad.cloooud.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.AdConfig;
import com.open.ad.polyunion.AdLogger;
import com.open.ad.polyunion.ApkInfoStore;
import com.open.ad.polyunion.DownloadCache;
import com.open.ad.polyunion.GlobalConfig;
import com.open.ad.polyunion.Md5Util;
import com.open.ad.polyunion.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {

    /**
     * videoUrl is the address actually fetched and keys progress and monitors; oldUrl keys the
     * installing flag, the cache entries and the service's videoUrls map.
     */
    public final String videoUrl;
    public final String oldUrl;
    public final Context context;
    public final CService service;

    public DownloadTask(CService service, String oldUrl, String videoUrl, Context context) {
        this.service = service;
        this.videoUrl = videoUrl;
        this.oldUrl = oldUrl;
        this.context = context;
    }

    @Override
    public void run() {
        InputStream is = null;//获取连接资源
        RandomAccessFile accessFile = null;//文件
        HttpURLConnection conn = null;//控制链接

        long file_total_len = 0; //记录文件总大小
        long break_point = 0; //记录断点位置
        long file_downloaded_len = 0;//记录已下载长度

        // cache_ak and package_tag below are the same MD5 of oldUrl, so one download's
        // DownloadCache and ApkInfoStore entries share a key.
        String cache_ak = Md5Util.md5(oldUrl);
        try {

            CAdView.MTHREADPOOL.execute(new DownloadPrepareTask(this));
            String package_tag = Md5Util.md5(oldUrl);
            // Marks this oldUrl as handled; the check below treats a stored false as an
            // installation already in progress.
            if (!CService.getInstalling(service).containsKey(oldUrl)) {
                CService.getInstalling(service).put(oldUrl, true);
            }
            String apk_path = ApkInfoStore.getApkPath(context, package_tag);
            // A non-empty path means an earlier run saved a completed APK for this oldUrl.
            if (GlobalConfig.isNotEmpty(apk_path)) {
                if (CService.getInstalling(service).containsKey(oldUrl) && !CService.getInstalling(service).get(oldUrl)) {
                    ToastUtil.show(service, "正在下载中", Toast.LENGTH_SHORT);
                    throw new RuntimeException("apk install ing!!");
                }
                File video_apk = new File(apk_path);
                if (video_apk.exists() && video_apk.isFile()) {
                    String apk_pkgname = GlobalConfig.getApkPackageName(context, apk_path);
                    if (GlobalConfig.isNotEmpty(apk_pkgname)) {
                        AdLogger.debug("install 2:  " + apk_pkgname);
                        // If the APK still needs installing, it is registered so the package
                        // receiver can fire install monitors and delete the file. ApkInstallTask
                        // is then posted to the main thread to open the installer. Otherwise the
                        // installed app is launched.
                        if (GlobalConfig.needInstall(context, apk_path)) {
                            File last_apk = new File(apk_path);
                            CService.getInstalling(service).put(oldUrl, false);//安装开始
                            CService.getPendingApkFiles(service).put(apk_pkgname, last_apk);
                            CService.getPkgUrls().put(apk_pkgname, videoUrl);
                            // 跳转安装界面
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(new ApkInstallTask(this, last_apk));
                            CService.getInstalling(service).remove(oldUrl);
                        } else {
                            try {
                                Intent start = new Intent();
                                Intent i = context.getPackageManager().getLaunchIntentForPackage(apk_pkgname);
                                // getLaunchIntentForPackage returns null for a package without a
                                // launcher activity; the resulting exception is only logged.
                                i.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                            } catch (Exception e) {
                                AdLogger.error(e);
                            }
                        }
                        CService.clearDownloadRecords(service, videoUrl, oldUrl);
                        // Thrown only to leave run; the catch sees nothing downloaded and resets
                        // the saved total length and break point to 0.
                        throw new RuntimeException("apk file has downloaded!!");
                    } else {
                        // A saved file whose package name cannot be read is deleted and its cached
                        // length zeroed, so the code falls through and downloads the file again.
                        DownloadCache.saveTotalLength(context, cache_ak, 0L);
                        AdLogger.debug("delete error apk file:  " + video_apk.delete() + " and file path:  " + video_apk.getAbsolutePath() + "  error pkgname: " + apk_pkgname);
                    }
                } else if (!video_apk.exists()) {
                    String pkgname = ApkInfoStore.getSavedPackageName(context, package_tag);
                    // With the APK gone, the saved package name and version code decide. If
                    // exactly that version is installed, the app is launched and the run ends; any
                    // other version, or none, leads to a new download.
                    int version_code = Integer.valueOf(ApkInfoStore.getSavedVersionCode(context, package_tag));
                    if (GlobalConfig.isAppInstalled(context, pkgname)) {
                        int version_code_now = GlobalConfig.getInstalledVersionCode(context, pkgname);
                        if (version_code_now == version_code) {
                            try {
                                Intent start = new Intent();
                                Intent i = context.getPackageManager().getLaunchIntentForPackage(pkgname);
                                i.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                            } catch (Exception e) {
                                AdLogger.error(e);
                            }
                            CService.clearDownloadRecords(service, videoUrl, oldUrl);
                            CService.clearMonitors(service, videoUrl);
                            throw new RuntimeException("apk file has installed!!");
                        }
                    }
                }
            }
            ToastUtil.show(service, "开始下载应用", Toast.LENGTH_SHORT);
            // 重定向
            String location = videoUrl;
            // Follows DownloadCache.resolveRedirect until it returns null or the same address; for
            // example, A resolving to B and B to B stops at B.
            while (true) {
                String _location = DownloadCache.resolveRedirect(location);
                if (_location != null && !_location.equals(location)) {
                    location = _location;
                } else {
                    break;
                }
            }
            // 重定向
            URL url = new URL(location);
            GlobalConfig.prepareConnection();
            // This first connection only reads the content length when none is cached; it is
            // disconnected before the ranged request.
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setConnectTimeout(30 * 1000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent", GlobalConfig.getUserAgent(context));
            File save_file = new File(DownloadCache.getFilePath(context, cache_ak));
            file_total_len = DownloadCache.getTotalLength(context, cache_ak);
            // A cached total length means an earlier attempt already chose a save path. If that
            // file has vanished, it is recreated empty and the break point reset to 0.
            if (0 != file_total_len) {
                if (!save_file.exists()) {
                    File save_file_father = save_file.getParentFile();
                    if (!save_file_father.exists()) {
                        save_file_father.mkdirs();
                    }
                    save_file.createNewFile();
                    DownloadCache.saveBreakPoint(context, cache_ak, 0L);
                }
            } else {
                // getContentLength returns -1 when the server sends no length; that, like 0, ends
                // the attempt with records and monitors cleared.
                file_total_len = conn.getContentLength();
                AdLogger.debug("location:  " + location + "  file_total_len:  " + file_total_len);
                // 远程文件总大小
                if (file_total_len > 0) {
                    DownloadCache.saveTotalLength(context, cache_ak, file_total_len);
                    DownloadCache.saveBreakPoint(context, cache_ak, 0L);
                    AdLogger.debug("save video file len success!! file length== " + file_total_len);
                } else {
                    CService.clearDownloadRecords(service, videoUrl, oldUrl);
                    CService.clearMonitors(service, videoUrl);
                    ToastUtil.show(service, "下载失败", Toast.LENGTH_SHORT);
                    throw new RuntimeException("can not receive file length,because network break....");
                }
                String save_path = "";
                if (CService.getUrlIsApk(service).containsKey(videoUrl) && CService.getUrlIsApk(service).get(videoUrl)) {
                    // ApkInfoStore picks the path for the known length and APK flag; an empty
                    // result means no usable storage.
                    save_path = ApkInfoStore.getAvailablePath(context, file_total_len, true);
                } else {
                    save_path = ApkInfoStore.getAvailablePath(context, file_total_len, false);
                }
                if (!GlobalConfig.isNotEmpty(save_path)) {
                    ToastUtil.show(service, "存储空间不足或存储空间不可用", Toast.LENGTH_SHORT);
                    CService.clearDownloadRecords(service, videoUrl, oldUrl);
                    CService.clearMonitors(service, videoUrl);
                    throw new RuntimeException("can not save apk file....");
                }
                if (CService.getUrlIsApk(service).containsKey(videoUrl) && CService.getUrlIsApk(service).get(videoUrl)) {
                    DownloadCache.saveFilePath(context, cache_ak, save_path, "");
                } else {
                    DownloadCache.saveFilePath(context, cache_ak, save_path, "");
                }
                // The file is recreated empty so a fresh download never continues into stale
                // bytes.
                save_file = new File(DownloadCache.getFilePath(context, cache_ak));
                if (save_file.exists()) {
                    save_file.delete();
                }
                save_file.createNewFile();
            }
            break_point = DownloadCache.getBreakPoint(context, cache_ak);
            file_downloaded_len = break_point;
            AdLogger.debug("start break_point===  " + break_point);
            conn.disconnect();
            // 设置重定向后的URL
            url = new URL(location);
            GlobalConfig.prepareConnection();
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setConnectTimeout(30 * 1000);
            conn.setRequestMethod("GET");
            // Requests only the missing tail; for example, a break point of 400 on a 1000-byte
            // file sends bytes=400-999.
            conn.setRequestProperty("Range",
                    "bytes=" + break_point + "-" + (file_total_len - 1));
            is = conn.getInputStream();
            // A 200 rather than 206 means the server ignored the range and is sending the whole
            // file, so writing restarts at offset 0.
            if (break_point != 0 && conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                break_point = 0;
                file_downloaded_len = 0;
            }
            // Mode rwd writes each chunk's content to storage synchronously; a fresh start
            // pre-sizes the file to the full length.
            accessFile = new RandomAccessFile(save_file, "rwd");
            if (break_point == 0) {
                accessFile.setLength(file_total_len);
            }
            accessFile.seek(break_point);
            byte[] buffer = new byte[1024];
            int length = 0;
            CService.getDownloadProgress(service).put(videoUrl, file_downloaded_len);
            // Requested on every run, but CService removes the start list after its first send.
            CService.monitorDownloadStart(service, videoUrl);//下载开始
            while (-1 != (length = is.read(buffer))) {
                accessFile.write(buffer, 0, length);
                file_downloaded_len += length;
                CService.getDownloadProgress(service).put(videoUrl, file_downloaded_len);
            }
            AdLogger.debug("下载完成进度 (" + file_downloaded_len + "-" + file_total_len);
            // Only an exact match with the expected length counts as done. Completion clears the
            // oldUrl- and videoUrl-keyed records by hand but keeps the monitor lists, so install
            // monitors can still fire.
            if (file_downloaded_len == file_total_len) {
                CService.monitorDownloaded(service, videoUrl);//下载完成时监测地址
                if (CService.getUrlFileNames(service).containsKey(videoUrl)) {
                    CService.getUrlFileNames(service).remove(videoUrl);
                }
                if (CService.getDownloadProgress(service).containsKey(videoUrl)) {
                    CService.getDownloadProgress(service).remove(videoUrl);
                }
                if (CService.getVideoUrls(service).containsKey(oldUrl)) {
                    CService.getVideoUrls(service).remove(oldUrl);
                }
                if (CService.getPkgNames(service).containsKey(oldUrl)) {
                    CService.getPkgNames(service).remove(oldUrl);
                }
                if (AdConfig.downloadingUrls.contains(oldUrl)) {
                    AdConfig.downloadingUrls.remove(oldUrl);
                }
                if (CService.getUrlIsApk(service).containsKey(videoUrl) && CService.getUrlIsApk(service).get(videoUrl)) {
                    CService.getUrlIsApk(service).remove(videoUrl);
                    // 拿到下载后的路径
                    String last_apk_path = DownloadCache.getFilePath(context, cache_ak);
                    File last_apk = new File(last_apk_path);
                    String apk_pkgname = GlobalConfig.getApkPackageName(context, last_apk_path);
                    if (GlobalConfig.isNotEmpty(apk_pkgname)) {
                        // 跳转安装界面
                        AdLogger.debug("install 1:  " + apk_pkgname);
                        // Saving path, package name and version code under package_tag lets a
                        // later run for the same oldUrl take the early install-or-launch branch.
                        ApkInfoStore.saveApkInfo(context, package_tag, last_apk_path, apk_pkgname, String.valueOf(GlobalConfig.getApkVersionCode(context, last_apk_path)));
                        // 安装
                        CAdView.MTHREADPOOL.execute(new PostDownloadInstallTask(this, apk_pkgname, last_apk));
                    } else {
                        // An APK whose package name cannot be read is deleted and its cached
                        // length zeroed before the throw.
                        DownloadCache.saveTotalLength(context, cache_ak, 0L);
                        AdLogger.debug("delete error apk file:  " + last_apk.delete() + " and file path:  " + last_apk.getAbsolutePath());
                        throw new RuntimeException("error apk file!!!");
                    }
                }
            }

        } catch (Exception e) {
            AdLogger.warn(e);
            AdLogger.debug("save break_point===  " + file_downloaded_len);
            // If nothing was written, the total length is reset. If a resumed attempt added no
            // bytes (break point 400, count still 400), the cache is wiped and the download
            // abandoned. Otherwise the current count is saved for the next CMD_AGAIN; for example,
            // 700 after reading 300 bytes from 400.
            if (file_downloaded_len == 0) {
                DownloadCache.saveTotalLength(context, cache_ak, 0L);
            }
            if (0 != break_point && break_point == file_downloaded_len) {
                DownloadCache.saveTotalLength(context, cache_ak, 0L);
                DownloadCache.saveBreakPoint(context, cache_ak, 0L);
                CService.clearDownloadRecords(service, videoUrl, oldUrl);
                CService.clearMonitors(service, videoUrl);
                ToastUtil.show(service, "无法下载", Toast.LENGTH_SHORT);
            } else {
                DownloadCache.saveBreakPoint(context, cache_ak, file_downloaded_len);
            }
        } finally {
            // Streams and connection are closed on every exit, including the early
            // install-or-launch throws, and DownloadCache's download state for oldUrl is then set
            // to 0.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
            // 下载
            DownloadCache.setDownloadState(context, oldUrl, 0);
        }
    }
}
