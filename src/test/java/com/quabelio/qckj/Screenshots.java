/*
 * Renders an activity's decor view into an ARGB_8888 bitmap, then draws each given window view
 * over it at the spot its gravity and x/y offsets give, and writes the result as a PNG. Windows
 * are drawn in list order, so later ones cover earlier ones. A window with FLAG_DIM_BEHIND first
 * darkens everything drawn so far.
 */
package com.quabelio.qckj;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Draws an activity's window, and the windows over it (dialogs), into a PNG. Needs @GraphicsMode(NATIVE). */
public final class Screenshots {
    private Screenshots() {}

    public static File capture(Activity activity, List<View> windows, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth();
        int h = root.getHeight();
        // A decor view that was never laid out has size zero, so it is measured and laid out at
        // the full display size; a view already laid out keeps its own size.
        if (w == 0 || h == 0) {
            w = activity.getResources().getDisplayMetrics().widthPixels;
            h = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View window : windows) { // where the window manager puts it, over the dimmed screen
            // Each view must carry WindowManager.LayoutParams, as a dialog's decor view does; any
            // other params type throws ClassCastException.
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A dimAmount of 0.6 gives alpha round(153.0) = 153, in black, over the whole
                // canvas.
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            // Example: CENTER with a 600×400 window on a 1080×1920 screen gives left (1080−600)/2
            // = 240 and top (1920−400)/2 = 760, before the x/y offsets.
            Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        // Creates missing parent directories; out must have a parent, or getParentFile() is null.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                throw new IOException("PNG compress failed");
            }
        }
        return out;
    }
}
