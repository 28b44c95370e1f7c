/*
 * Shows a Chinese yes/no dialog built around the app name. "下载" confirms and "取消" cancels through
 * the iFly callback.
 */
package com.open.ad.polyunion;

import android.app.AlertDialog;
import android.content.Context;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.download.DownLoadDialogCallback;

/** Asks the user before an iFly app download starts. */
public class AdSdkHelper {
    public static void showDownloadDialog(Context context, DownloadDialogInfo info, DownLoadDialogCallback callback) {
        // AlertDialog is cancelable by default, so closing it with the back key calls neither
        // onConfirm nor onCancel. A null appName would show as "null".
        new AlertDialog.Builder(context).setMessage("下载 " + info.appName + "？")
                .setPositiveButton("下载", (d, w) -> callback.onConfirm())
                .setNegativeButton("取消", (d, w) -> callback.onCancel()).show();
    }
}
