/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int IMAGE_MODE_LARGE_IMG = 3;
    int IMAGE_MODE_VIDEO = 5;
    int IMAGE_MODE_VIDEO_VERTICAL = 15;
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
