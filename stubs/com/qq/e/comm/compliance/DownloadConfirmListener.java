/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.comm.compliance;

/** Asked before an app download starts; the stand-in serves no download ads, so it never asks. */
public interface DownloadConfirmListener {
}
