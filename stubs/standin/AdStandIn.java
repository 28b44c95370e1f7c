/*
 * Settings shared by the ad network SDK stand-ins in stubs/ (Pangle, Kuaishou, GDT, Baidu, iFly, Tanx, JD, QY, Qumeng,
 * BBT and the Cloooud DSP): no real ad service is reachable, so each stand-in answers a request from its input.
 * System properties: "standin.noad" (network names separated by commas, or "all") makes those networks answer
 * "no ad"; "standin.price" (cents, default 1000) or "standin.price.<network>" is the price an ad reports.
 */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStandIn {
    private AdStandIn() {
    }

    public static boolean noAd(String network) {
        String s = "," + System.getProperty("standin.noad", "") + ",";
        return s.contains(",all,") || s.contains("," + network + ",");
    }

    public static int price(String network) {
        return Integer.parseInt(System.getProperty("standin.price." + network, System.getProperty("standin.price", "1000")));
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The placeholder creative: a solid block that names the network and slot. */
    public static View view(Context context, String network, String slot) {
        return view(context, network, slot, null, null, null);
    }

    /**
     * A placeholder creative that reports its first attach as shown, a click on it as clicked and a click on its
     * close mark as closed (it then leaves its parent).
     */
    public static View view(Context context, String network, String slot, Runnable shown, Runnable clicked, Runnable closed) {
        FrameLayout f = new FrameLayout(context);
        TextView v = new TextView(context);
        v.setText(network + " ad " + slot);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(40, 90, 160));
        v.setMinHeight(120);
        f.addView(v, new FrameLayout.LayoutParams(-1, -1));
        TextView x = new TextView(context);
        x.setText("X");
        x.setTextColor(Color.BLACK);
        x.setBackgroundColor(Color.rgb(230, 230, 230));
        x.setPadding(16, 4, 16, 4);
        f.addView(x, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        if (clicked != null) v.setOnClickListener(b -> clicked.run());
        x.setOnClickListener(b -> {
            if (f.getParent() instanceof ViewGroup) ((ViewGroup) f.getParent()).removeView(f);
            if (closed != null) closed.run();
        });
        if (shown != null) f.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean once;
            public void onViewAttachedToWindow(View w) {
                if (!once) { once = true; shown.run(); }
            }
            public void onViewDetachedFromWindow(View w) {
            }
        });
        return f;
    }

    /** Shows a full-screen placeholder creative over the activity's content. */
    public static View showFull(android.app.Activity a, String network, String slot, Runnable shown, Runnable clicked, Runnable closed) {
        View v = view(a, network, slot, shown, clicked, closed);
        ((ViewGroup) a.findViewById(android.R.id.content)).addView(v, new ViewGroup.LayoutParams(-1, -1));
        return v;
    }
}
