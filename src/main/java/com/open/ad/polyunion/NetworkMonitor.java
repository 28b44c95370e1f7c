/*
 * A singleton that reports whether the active network is connected, using the Context stored in
 * DeviceInfoUtil.context.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device is online now. */
public class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() { return INSTANCE; }

    public boolean isConnected() {
        Context c = DeviceInfoUtil.context;
        // Until DeviceInfoUtil.context is set, this answers false even when the device is online.
        if (c == null) return false;
        NetworkInfo n = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnected();
    }
}
