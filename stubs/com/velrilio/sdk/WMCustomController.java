// Stand-in for the ToBid (WindMill) mediation SDK: the app's privacy controller; the defaults allow
// what the app did not limit and hand on no device ids.
package com.velrilio.sdk;

import android.location.Location;

public class WMCustomController {
    public boolean isCanUseLocation() { return true; }

    public Location getLocation() { return null; }

    public boolean isCanUsePhoneState() { return true; }

    public boolean isCanUseWifiState() { return true; }

    public boolean isCanUseWriteExternal() { return true; }

    public boolean isCanUseAppList() { return true; }

    public boolean isCanUsePermissionRecordAudio() { return true; }

    public String getDevImei() { return null; }

    public String getDevOaid() { return null; }

    public String getAndroidId() { return null; }

    public String getMacAddress() { return null; }
}
