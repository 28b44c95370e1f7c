/*
 * Opens the system package installer for a downloaded APK. DownloadTask posts it to a Handler on
 * the main looper after registering the file in CService's pending-file and package-to-URL maps.
 * run fires the install-start monitor for the task's videoUrl, then starts an ACTION_VIEW activity
 * for the file. If the file no longer exists, nothing happens.
 */
package com.open.ad.cloooud.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.open.ad.polyunion.AdLogger;
import com.open.ad.polyunion.GlobalConfig;

import java.io.File;

public class ApkInstallTask implements Runnable{

    /**
     * The package to install; run checks that it still exists before doing anything.
     */
    public final File apkFile;
    public final DownloadTask downloadTask;

    public ApkInstallTask(DownloadTask downloadTask,File apk_file) {
        this.downloadTask = downloadTask;
        apkFile= apk_file;
    }
    @Override
    public void run() {
        try {
            if (apkFile.exists()) {
                // Install-start monitors are queued before the intent is built, so they are sent
                // even if starting the installer fails later.
                CService.monitorInstallStart(downloadTask.service, downloadTask.videoUrl);
                Intent apk_install_intent;
                Uri realUri;
                apk_install_intent = new Intent(Intent.ACTION_VIEW);
                //提供一个意图 并且附加上这个意图使用任务栈
                apk_install_intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Required because downloadTask.context, which starts the activity, need not be an
                // Activity.
                apk_install_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                apk_install_intent.putExtra("installType", "visible");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    final String provider_uri = downloadTask.context.getPackageName() + ".c_fileprovider";
                    if (GlobalConfig.isNotEmpty(provider_uri)) {
                        realUri = FileProvider.getUriForFile(downloadTask.context, provider_uri, apkFile);
                        apk_install_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        AdLogger.error("You must invoke CAdView.setFileProviderAuthority(String authority) before request ad");
                        CService.clearDownloadRecords(downloadTask.service, downloadTask.videoUrl, downloadTask.oldUrl);
                        CService.clearMonitors(downloadTask.service, downloadTask.videoUrl);
                        CService.getInstalling(downloadTask.service).remove(downloadTask.oldUrl);
                        throw new RuntimeException("You must invoke CAdView.setFileProviderAuthority(String authority) before request ad");
                    }
                } else {
                    realUri = Uri.fromFile(apkFile);
                }

                apk_install_intent.setDataAndType(realUri, "application/vnd.android.package-archive");
                //跳转到意图对应的界面
                downloadTask.context.startActivity(apk_install_intent);
            }
        } catch (Exception e) {
            // Any failure, such as FileProvider rejecting a file outside its configured paths,
            // ends here and is only logged.
            AdLogger.error(e.getMessage());
            e.printStackTrace();
        }
    }

}
