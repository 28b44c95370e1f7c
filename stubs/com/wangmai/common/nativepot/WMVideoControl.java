// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// Plays nothing: starting and stopping only reach the listener.
package com.wangmai.common.nativepot;

public class WMVideoControl {
    private final WMVideoListener listener;

    WMVideoControl(WMVideoListener listener) {
        this.listener = listener;
    }

    public void start() {
        listener.onStart();
    }

    public void stop() {
        listener.onStop();
    }

    public void pause() {
    }

    public void resume() {
    }
}
