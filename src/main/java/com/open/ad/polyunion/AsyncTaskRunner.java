/*
 * One static main-thread Handler that all three methods share.
 */
package com.open.ad.polyunion;

import android.os.Handler;
import android.os.Looper;

/** Runs the SDK's view and callback work on the main thread. */
public class AsyncTaskRunner {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs at once when already on the main thread, else posts. */
    public static void execute(Runnable r) {
        // Runs synchronously when already on the main thread, so the work is done before execute
        // returns. post and postDelayed always wait for a later turn of the looper.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    public static void post(Runnable r) { MAIN.post(r); }

    public static void postDelayed(Runnable r, long ms) { MAIN.postDelayed(r, ms); }
}
