// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.wangmai.appsdkdex;

import com.wangmai.common.utils.WMLocation;

public abstract class WMCustomPrivateController {
    public boolean isCanUseLocation() {
        return false;
    }

    public WMLocation getLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public boolean isCanUseNetworkState() {
        return false;
    }

    public boolean isCanUseWriteExternal() {
        return false;
    }

    public boolean isCanUseAppList() {
        return false;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return false;
    }

    public boolean isCanUseBootId() {
        return false;
    }

    public boolean isCanUseOaid() {
        return false;
    }

    public String getDevImei() {
        return "";
    }

    public String getDevOaid() {
        return "";
    }

    public String getDevMacAddress() {
        return "";
    }
}
