/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    public static final Map<String, String> EXTRA = new HashMap<>();

    public static void setExtraUserData(Map<String, String> data) {
        EXTRA.putAll(data);
    }
}
