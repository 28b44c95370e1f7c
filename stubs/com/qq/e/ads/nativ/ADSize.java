/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;
    public static final int FULL_WIDTH = -1;
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
