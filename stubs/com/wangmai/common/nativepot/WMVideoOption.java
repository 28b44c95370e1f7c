// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.common.nativepot;

public class WMVideoOption {
    public void setAutoPlay(boolean autoPlay) {
    }

    public void setSilence(boolean silence) {
    }
}
