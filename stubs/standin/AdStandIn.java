// Stand-in helper shared by the plain ad-SDK stand-ins in stubs/ (Octopus, FunLink, UBiX, Wangmai, Domob, and Pangle,
// Kuaishou, GDT, Baidu, iFly, Tanx, JD, QY, Qumeng, BBT and the Cloooud DSP): not an SDK.
// Settings (system properties): "<network>.price" is the price each ad answers with in yuan (default 10),
// "<network>.noad=true" makes every request answer "no ad". Requests are answered after a post to the main looper.
// An ad's view is a plain placeholder: a coloured box with the ad's title and a close mark (tag "close");
// it reports its show when it is attached to a window, its click when it is clicked, its close when the mark is clicked.
// An ad's image is the placeholder image of the backend stand-in (example.backend.BackendServer), on the loopback
// address it gives in "qckj.backend" (image loaders such as Glide fetch it themselves, past the app's host redirect).
// A reward video ends "standin.videoSeconds" seconds (default 5) after its show, on the main looper's clock; closed
// before its end it earns no reward.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.function.BooleanSupplier;

public final class AdStandIn {
    public static final int NO_AD = 204;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    public static double price(String network) {
        try {
            return Double.parseDouble(System.getProperty(network + ".price", "10"));
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    public static boolean noAd(String network) {
        return Boolean.getBoolean(network + ".noad");
    }

    /** The price in cents. */
    public static int cents(String network) {
        return (int) Math.round(price(network) * 100);
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The image of the ad named (such as "octopus:<slot>"). */
    public static String imageUrl(String ad) {
        return System.getProperty("qckj.backend", "http://backend.example") + "/ad/image.png?ad=" + Uri.encode(ad);
    }

    /** A reward video shown now: the answer tells whether it has ended ("standin.videoSeconds" later). */
    public static BooleanSupplier video() {
        long end = SystemClock.uptimeMillis() + 1000L * Integer.getInteger("standin.videoSeconds", 5);
        return () -> SystemClock.uptimeMillis() >= end;
    }

    /** Placeholder ad view; each callback may be null. */
    public static FrameLayout view(Context context, String title, Runnable onShow, Runnable onClick, Runnable onClose) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0x8c));
        box.setMinimumHeight(160);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        box.addView(text, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x8c, 0x2a, 0x1e));
        close.setPadding(16, 4, 16, 4);
        close.setTag("close");
        box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        if (onShow != null) whenShown(box, onShow);
        box.setOnClickListener(v -> {
            if (onClick != null) onClick.run();
        });
        close.setOnClickListener(v -> {
            if (box.getParent() instanceof ViewGroup) ((ViewGroup) box.getParent()).removeView(box);
            if (onClose != null) onClose.run();
        });
        return box;
    }

    /** Runs onShow once, when the view is (or gets) attached to a window. */
    public static void whenShown(View view, Runnable onShow) {
        if (view.isAttachedToWindow()) {
            post(onShow);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Placeholder ad view named by its network and slot. */
    public static View view(Context context, String network, String slot) {
        return view(context, network + " ad " + slot, null, null, null);
    }

    public static View view(Context context, String network, String slot, Runnable onShow, Runnable onClick, Runnable onClose) {
        return view(context, network + " ad " + slot, onShow, onClick, onClose);
    }

    /** A full-screen placeholder ad view shown over the content of the screen in front. */
    public static View showFull(Activity activity, String network, String slot, Runnable onShow, Runnable onClick, Runnable onClose) {
        View v = view(activity, network, slot, onShow, onClick, onClose);
        showOver(activity, v);
        return v;
    }

    /** Shows a full-screen ad's view over the content of the screen in front, as a real SDK's own ad screen comes in
     *  front of whatever shows (the activity given where no screen of its app is known). */
    public static void showOver(Activity activity, View view) {
        Activity front = ActivityUtils.getTopActivity();
        if (front == null || front.getApplication() != activity.getApplication()) front = activity;
        ViewGroup content = front.findViewById(android.R.id.content);
        content.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }
}
