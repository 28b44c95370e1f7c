/*
 * Reports the screen size in density-independent pixels by dividing the display's pixel width and
 * height by its density.
 */
package com.quabelio.qckj.tobid.adapter.cloooud;

import android.content.Context;
import android.util.DisplayMetrics;

public class Util {
    /** The screen's width and height in dp. */
    public static int[] getScreenSizeInDP(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // The int cast truncates, so 1080 px at density 3.0 gives 360 dp, and 1082 px gives 360
        // too.
        return new int[]{(int) (m.widthPixels / m.density), (int) (m.heightPixels / m.density)};
    }
}
