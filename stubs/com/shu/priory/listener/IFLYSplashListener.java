/* Stand-in for the iFly ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.shu.priory.listener;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.download.DownLoadDialogCallback;

public interface IFLYSplashListener {
    void onAdLoaded(Object ref);
    void onAdFailed(AdError error);
    void onAdExposure();
    void onAdClick();
    void onAdSkip();
    void onAdTimeOver();
    boolean onShowDownloadDialog(DownloadDialogInfo info, DownLoadDialogCallback callback);
    void onConfirm();
    void onCancel();
    void onDownloading();
}
