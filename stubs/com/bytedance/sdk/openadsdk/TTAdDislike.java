/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
    }
}
