/* Stand-in for the DJX short-drama SDK (com.bytedance.sdk.djx): called members only, not the real SDK. */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** init keeps the site id; start answers on the main looper: started once an id is set. */
public final class DJXSdk {
    public interface StartListener { void onStartComplete(boolean success, String msg); }

    static Context context;
    private static String siteId;
    private static boolean started;
    private static final DJXService SERVICE = new DJXService();

    private DJXSdk() {}

    public static void init(Context ctx, String id) {
        context = ctx.getApplicationContext();
        siteId = id;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = context != null && siteId != null && !siteId.isEmpty();
            if (listener != null) listener.onStartComplete(started, started ? "ok" : "no site id");
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return DramaDetailWidget::new;
    }
}
