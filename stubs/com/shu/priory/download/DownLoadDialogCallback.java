/* Stand-in for the iFly ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.shu.priory.download;

public interface DownLoadDialogCallback {
    void onConfirm();
    void onCancel();
}
