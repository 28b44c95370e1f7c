/*
 * Screen size and dp conversion, read from the Context's display metrics.
 */
package com.open.ad.polyunion.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {
    /** The screen's full size in pixels: width, height. */
    public static int[] getScreenRealSizeInPx(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return new int[]{m.widthPixels, m.heightPixels};
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 1.5 dp at
     * density 3 gives 4.5 + 0.5 = 5.
     */
    public static int dp2px(Context context, float dp) { return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f); }
}
