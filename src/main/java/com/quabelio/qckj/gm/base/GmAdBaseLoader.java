/*
 * Builds a JSON request from the app id, slot id, ad type and package, posts it with OkHttp, and
 * turns the answer into a GmAd or a message. Only an ad with at least one slot counts as success.
 * Callbacks arrive on the main looper, except a request-building failure, which is reported at
 * once on the caller's thread. destroy cancels the latest call, and a cancelled call reports
 * nothing.
 */
package com.quabelio.qckj.gm.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fuyu.service.config.HostRedirectInterceptor;
import com.google.gson.Gson;
import com.quabelio.qckj.gm.GMAdInit;
import com.quabelio.qckj.gm.bean.GmAd;
import com.quabelio.qckj.gm.config.GmConfig;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the GM bidding server (GmConfig.BASE_URL) for one ad of the given type and slot, and hands the
 * parsed GmAd, or the failure, to the listener on the main thread.
 */
public class GmAdBaseLoader {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new HostRedirectInterceptor()).build();
    /**
     * Indexed by the ad type: 0 splash, 1 interstitial, 2 banner, 3 reward, 4 native. A type
     * outside 0 to 4 throws inside the try below and becomes fail(-1, ...).
     */
    private static final String[] SCENES = {GmConfig.SLOT_SCENE_SPLASH, GmConfig.SLOT_SCENE_INTERSTITIAL,
            GmConfig.SLOT_SCENE_BANNER, GmConfig.SLOT_SCENE_REWARD, GmConfig.SLOT_SCENE_NATIVE};
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only the most recent request is kept, so destroy cannot cancel an earlier one still in
     * flight.
     */
    private Call call;

    public interface OnResponseListener {
        void success(GmAd gmAd);

        void fail(int code, String msg);
    }

    public void request(Context context, int type, String posId, OnResponseListener listener) {
        String body;
        try {
            body = new JSONObject().put("app_id", GMAdInit.Companion.getInstance().getAppId())
                    .put("slot_id", posId).put("slot_scene", SCENES[type]).put("ad_type", type)
                    .put("package", context.getPackageName()).put("os", "android").toString();
        } catch (Exception e) {
            listener.fail(-1, e.getMessage());
            return;
        }
        call = CLIENT.newCall(new Request.Builder().url(GmConfig.BASE_URL)
                .post(RequestBody.create(body, MediaType.get("application/json"))).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) mainHandler.post(() -> listener.fail(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) {
                GmAd ad = null;
                String msg = "无广告";
                try (Response r = response) {
                    if (r.isSuccessful()) ad = new Gson().fromJson(r.body().string(), GmAd.class);
                    else msg = "HTTP " + r.code();
                } catch (Exception e) {
                    msg = e.getMessage();
                }
                // The message is chosen in steps: it starts as the default text and is replaced by
                // the HTTP status (e.g. HTTP 404) or an exception message. Last, the server's
                // reason replaces it when an ad came back without slots.
                if (ad != null && (ad.ad_slots == null || ad.ad_slots.isEmpty()) && ad.reason != null) msg = ad.reason;
                GmAd result = ad != null && ad.ad_slots != null && !ad.ad_slots.isEmpty() ? ad : null;
                String error = msg;
                if (!c.isCanceled()) mainHandler.post(() -> {
                    if (result != null) listener.success(result);
                    else listener.fail(-1, error);
                });
            }
        });
    }

    public void destroy() {
        if (call != null) call.cancel();
    }
}
