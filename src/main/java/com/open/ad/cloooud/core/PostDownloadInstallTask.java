/*
 * Runs after an APK has been fetched. It marks the url as no longer installing, keys the APK file
 * and video url by package name in CService's maps, and then posts the install to the main looper.
 */
package com.open.ad.cloooud.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/** After a download: records the APK as waiting for its install, then starts the install on the main thread. */
public class PostDownloadInstallTask implements Runnable {
    final DownloadTask task;
    final String pkgName;
    final File apk;

    public PostDownloadInstallTask(DownloadTask task, String pkgName, File apk) {
        this.task = task;
        this.pkgName = pkgName;
        this.apk = apk;
    }

    @Override
    public void run() {
        CService.getInstalling(task.service).put(task.oldUrl, false);
        CService.getPendingApkFiles(task.service).put(pkgName, apk);
        CService.getPkgUrls().put(pkgName, task.videoUrl);
        // All three map writes above finish before the post, so ApkInstallTask finds the file and
        // url already stored for this package.
        new Handler(Looper.getMainLooper()).post(new ApkInstallTask(task, apk));
    }
}
