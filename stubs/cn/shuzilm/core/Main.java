// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core, not served by the registries): the ids come
// from the device's Android id, answered on the main looper as the SDK's callbacks are.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public final class Main {
    public interface Listener {
        void handler(String id);
    }

    private Main() {}

    public static void init(Context context) {
        androidId(context);
    }

    /** The open anonymous device id (OAID). */
    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(listener, id(androidId(context)));
    }

    /** Reports [message] (the user) for this device and answers the query id. */
    public static void getQueryID(Context context, String message, Listener listener) {
        answer(listener, id(androidId(context) + "|" + message));
    }

    private static String androidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static String id(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    private static void answer(Listener listener, String id) {
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(id));
    }
}
