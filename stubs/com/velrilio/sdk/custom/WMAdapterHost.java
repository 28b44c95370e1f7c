// Stand-in for the ToBid (WindMill) mediation SDK: the host part of each format's ad object. It looks the
// placement up in the strategy (WindMillAd.getStrategy()), creates the network's proxy and the custom adapter
// by class name, starts the network once (initializeADN), lets the format load the adapter, and hands the
// adapter's call* results to the format's onEvent on the main thread.
package com.velrilio.sdk.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMAdRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class WMAdapterHost {
    public static final int LOAD = 1, LOAD_FAIL = 2, BID = 3, SHOW = 4, CLICK = 5, CLOSE = 6, SKIP = 7,
            REWARD = 8, COMPLETE = 9, PLAY_ERROR = 10;
    private static final Map<String, WMCustomAdapterProxy> PROXIES = new HashMap<>();
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Context context;
    protected final WMAdRequest request;
    protected WMCustomAdapter adapter;
    protected AdInfo adInfo;
    protected boolean loaded;
    JSONObject entry;
    private String price;

    protected WMAdapterHost(Context context, WMAdRequest request) {
        this.context = context;
        this.request = request;
    }

    /** Loads the placement's ad; the result comes to onEvent as LOAD or LOAD_FAIL (a WindMillError). */
    public void startLoad() {
        destroyAdapter();
        JSONObject strategy = WindMillAd.sharedAds().getStrategy();
        entry = strategy == null ? null : strategy.optJSONObject(String.valueOf(request.getPlacementId()));
        if (entry == null) {
            fail(strategy == null ? WindMillError.ERROR_INIT_FAIL : WindMillError.ERROR_AD_NO_FILL, null);
            return;
        }
        try {
            Map<String, Object> server = toMap(entry.optJSONObject("server"));
            String proxyName = entry.getString("proxy");
            WMCustomAdapterProxy proxy = PROXIES.get(proxyName);
            if (proxy == null) {
                proxy = (WMCustomAdapterProxy) Class.forName(proxyName).newInstance();
                PROXIES.put(proxyName, proxy);
            }
            WMCustomAdapter a = (WMCustomAdapter) Class.forName(entry.getString("adapter")).newInstance();
            a.host = this;
            adapter = a;
            price = null;
            adInfo = new AdInfo(entry.optString("network"), slotId(entry.optJSONObject("server")),
                    entry.optString("ecpm", "0"));
            WMCustomAdapterProxy p = proxy;
            proxy.start(context.getApplicationContext(), server, () -> {
                if (adapter != a) return;
                if (p.state == WMCustomAdapterProxy.STARTED) loadAdapter(a, server);
                else event(a, LOAD_FAIL, new WMAdapterError(WindMillError.ERROR_INIT_FAIL.getErrorCode(), p.failMessage));
            });
        } catch (Exception e) {
            fail(WindMillError.ERROR_AD_ADAPTER_LOAD, String.valueOf(e));
        }
    }

    /** Calls the format's loadAd of the adapter with the request's options as local extras. */
    protected abstract void loadAdapter(WMCustomAdapter adapter, Map<String, Object> serverExtra);

    /** One call* result of the current adapter: LOAD_FAIL and PLAY_ERROR carry a WindMillError. */
    protected abstract void onEvent(int what, Object arg);

    public boolean isReady() { return loaded && adapter != null && adapter.isReady(); }

    public void destroyAdapter() {
        if (adapter != null) adapter.destroyAd();
        adapter = null;
        loaded = false;
    }

    void event(WMCustomAdapter from, int what, Object value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> event(from, what, value));
            return;
        }
        if (from != adapter) return;
        Object arg = !(value instanceof WMAdapterError) ? value
                : new WindMillError(((WMAdapterError) value).getErrorCode(), ((WMAdapterError) value).getMessage());
        if (what == BID) {
            price = ((BidPrice) arg).getPrice();
            adInfo.seteCPM(price);
            return;
        }
        if (what == LOAD) {
            loaded = true;
            if (price != null) from.notifyBiddingResult(true, price, new HashMap<>());
        }
        onEvent(what, arg);
    }

    private void fail(WindMillError error, String message) {
        WindMillError e = WindMillError.getWindAdError(error.getErrorCode());
        if (message != null) e.setMessage(message);
        MAIN.post(() -> onEvent(LOAD_FAIL, e));
    }

    /** The network's slot id where the entry gives it: server.placementId, else custom_info's placementId, else (the
     *  Wangmai adapters, whose setting names are hidden strings that decode to "") the value under the empty key. */
    private static String slotId(JSONObject server) {
        if (server == null) return null;
        JSONObject info = server.optJSONObject("custom_info");
        if (server.has("placementId")) return server.optString("placementId");
        if (info != null && info.has("placementId")) return info.optString("placementId");
        return server.has("") ? server.opt("").toString() : null;
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) return map;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.opt(key);
            map.put(key, value instanceof JSONObject ? value.toString() : value);
        }
        return map;
    }
}
