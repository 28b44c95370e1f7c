/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import android.content.Context;
import android.widget.ImageView;

/** Shake sensing (a device sensor): the stand-in has no sensor, so it reports a shake only when one is performed on it. */
public class ShakeManager {
    public interface ShakeListener {
        void onShake(boolean triggered, float[] values);
    }

    public final int level;
    ShakeListener listener;
    public boolean started;

    public ShakeManager(Context context, int level) { this.level = level; }

    public void setListener(ShakeListener l) { listener = l; }
    public void start() { started = true; }
    public void stop() { started = false; }

    /** Performs a shake of the given strength on the device. */
    public void shake(float x, float y, float z) {
        if (started && listener != null) listener.onShake(true, new float[]{x, y, z});
    }

    /** Marks the shake hint image. */
    public static void attachView(ImageView view) { view.setContentDescription("shake"); }
}
