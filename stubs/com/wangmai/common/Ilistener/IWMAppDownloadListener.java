// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.common.Ilistener;

import android.content.DialogInterface;

public interface IWMAppDownloadListener {
    void onDownloadStarted();
    void onProgressUpdate(int progress);
    void onDownloadPaused();
    void onDownloadResumed();
    void onDownloadFailed();
    void onDownloadFinished();
    void handleDownloadDialog(DialogInterface.OnClickListener confirm);
    void onDownloadDialogShow();
    void onDownloadDialogDismiss();
}
