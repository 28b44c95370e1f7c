/*
 * show hands the toast to AsyncTaskRunner.execute. The toast holds the application context rather
 * than the passed one.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.widget.Toast;

/** Shows a toast from any thread. */
public class ToastUtil {
    public static void show(Context context, String msg, int duration) {
        AsyncTaskRunner.execute(() -> Toast.makeText(context.getApplicationContext(), msg, duration).show());
    }
}
