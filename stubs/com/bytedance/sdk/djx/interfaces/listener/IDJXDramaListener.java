/* Stand-in for the DJX short-drama SDK (com.bytedance.sdk.djx): called members only, not the real SDK. */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

/** Player events; onDJXVideoPlay is sent each time an episode starts. */
public abstract class IDJXDramaListener {
    public void onDJXVideoPlay(Map<String, Object> map) {
    }
}
