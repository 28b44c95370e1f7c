/* Stand-in for the iFly ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.shu.priory.bean;

public class DownloadDialogInfo {
    public String appName = "";
}
