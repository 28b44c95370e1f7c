/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.ads.nativ;

import com.qq.e.ads.GdtAd;

public class NativeUnifiedADData extends GdtAd {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;

    public NativeUnifiedADData(String posId) {
        super(posId);
    }

    public String getTitle() {
        return "gdt ad " + posId;
    }

    public String getDesc() {
        return "gdt native ad";
    }

    /**
     * Fixed here; the real SDK returns each ad's own pattern.
     */
    public int getAdPatternType() {
        return NATIVE_2IMAGE_2TEXT;
    }

    public boolean equalsAdData(NativeUnifiedADData other) {
        return other == this;
    }
}
