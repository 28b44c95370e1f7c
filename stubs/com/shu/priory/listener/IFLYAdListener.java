/* Stand-in for the iFly ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.shu.priory.listener;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.download.DownLoadDialogCallback;

public interface IFLYAdListener {
    void onAdReceive();
    void onAdFailed(AdError error);
    void onAdExposure();
    void onAdClick();
    void onAdClose();
    boolean onShowDownloadDialog(DownloadDialogInfo info, DownLoadDialogCallback callback);
    void onConfirm();
    void onCancel();
    void onDownloading();
}
