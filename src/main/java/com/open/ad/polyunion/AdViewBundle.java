/*
 * Gathers objects of mixed types in the order they were added, and get finds one again by class.
 */
package com.open.ad.polyunion;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** What a splash load hands back: the loader, its container and the network's ad object or view. */
public class AdViewBundle {
    public final List<Object> items = new ArrayList<>();

    public void add(Object o) { items.add(o); }

    public void add(View v) { items.add(v); }

    public <T> T get(Class<T> type) {
        // Returns the first item that is an instance of the type, so the order items were added
        // decides which one wins. It returns null when none matches.
        for (Object o : items) if (type.isInstance(o)) return type.cast(o);
        return null;
    }
}
