/*
 * Hands out view ids from View.generateViewId, which avoids the ids taken by compiled resources.
 */
package com.open.ad.polyunion.util;

import android.view.View;

public class Util {
    public static int generateViewId() { return View.generateViewId(); }
}
