/*
 * Static, process-wide state. It holds one JSONObject of settings per slot id, created on the
 * first write, and the set of urls currently downloading.
 */
package com.open.ad.polyunion;

import org.json.JSONObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/** Per-slot settings of the Cloooud ad view (capacity, size, type) and the app downloads under way. */
public class AdConfig {
    public static final Map<String, JSONObject> slotConfigs = new HashMap<>();
    public static final Collection<String> downloadingUrls = new CopyOnWriteArraySet<>();

    /**
     * Creates and stores an empty object the first time a slot is used, so each setter only adds
     * keys. A second call with the same key overwrites the first.
     */
    static JSONObject slot(String slotId) {
        JSONObject o = slotConfigs.get(slotId);
        if (o == null) slotConfigs.put(slotId, o = new JSONObject());
        return o;
    }

    public static void setCapacity(String slotId, int capacity) throws Exception { slot(slotId).put("capacity", capacity); }

    /**
     * Both keys are written to the same slot object in one chained call.
     */
    public static void setSize(String slotId, int width, int height) throws Exception { slot(slotId).put("width", width).put("height", height); }

    public static void setType(String slotId, int type) throws Exception { slot(slotId).put("type", type); }
}
