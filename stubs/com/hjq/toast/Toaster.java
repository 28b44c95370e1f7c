// Stand-in for the Toaster library (com.hjq.toast, JitPack only): shows a plain Android Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application sApp;

    private Toaster() {}

    public static void init(Application application) {
        sApp = application;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        // Before init this stub silently shows nothing, unlike Toaster, which throws an
        // IllegalStateException.
        if (sApp == null) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(sApp, text, duration).show());
    }
}
