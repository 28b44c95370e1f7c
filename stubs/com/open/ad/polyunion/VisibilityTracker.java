/* Stand-in for the Cloooud network's own ad engine and server (DSP, config, reports): no ad service here; it answers each request from its input (see standin.AdStandIn). */
package com.open.ad.polyunion;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Visibility sensing: a tracked view counts as visible once it is attached to a window and shown. */
public class VisibilityTracker {
    public interface VisibilityListener {
        void onVisibilityChanged(List<View> visible, List<View> invisible);
    }

    VisibilityListener listener;
    final List<View> views = new ArrayList<>();

    public VisibilityTracker(Context context) { }

    public void setListener(VisibilityListener l) {
        listener = l;
        for (View v : new ArrayList<>(views)) if (v.isAttachedToWindow()) l.onVisibilityChanged(Collections.singletonList(v), new ArrayList<>());
    }

    public void track(View view, int minPercent, Object tag) {
        views.add(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                if (listener != null && views.contains(v)) listener.onVisibilityChanged(Collections.singletonList(v), new ArrayList<>());
            }

            public void onViewDetachedFromWindow(View v) { }
        });
    }

    public void untrack(View view) { views.remove(view); }
    public void release() { views.clear(); listener = null; }
}
