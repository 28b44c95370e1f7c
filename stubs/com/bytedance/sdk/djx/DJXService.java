/* Stand-in for the DJX short-drama SDK (com.bytedance.sdk.djx): called members only, not the real SDK. */
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The content side: a catalog of CATEGORIES x PER_CATEGORY dramas whose fields are made from their id
 * (id = category number * 100000 + position), answered on the main looper. Not started: an error.
 */
final class DJXService implements IDJXService {
    static final List<String> CATEGORIES = Arrays.asList("推荐", "都市", "古装", "逆袭");
    static final int PER_CATEGORY = 30;

    static DJXDrama drama(long id) {
        int category = (int) (id / 100000) - 1;
        int position = (int) (id % 100000);
        if (category < 0 || category >= CATEGORIES.size() || position < 1 || position > PER_CATEGORY) return null;
        DJXDrama d = new DJXDrama();
        d.id = id;
        d.groupId = id;
        d.index = 1;
        d.total = 10 + position % 20;
        d.title = CATEGORIES.get(category) + "短剧" + position;
        d.coverImage = "";
        return d;
    }

    private static <T> void answer(IDJXCallback<T> callback, T data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (DJXSdk.isStartSuccess()) callback.onSuccess(data, new DJXOthers());
            else callback.onError(new DJXError(-1, "sdk not started"));
        });
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> callback) {
        List<DJXDrama> list = new ArrayList<>();
        for (Long id : ids) {
            DJXDrama d = drama(id);
            if (d != null) list.add(d);
        }
        answer(callback, list);
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        answer(callback, new ArrayList<>(CATEGORIES));
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        List<DJXDrama> list = new ArrayList<>();
        int c = CATEGORIES.indexOf(category) + 1;
        for (int p = (page - 1) * count + 1; c > 0 && p <= Math.min(page * count, PER_CATEGORY); p++) {
            list.add(drama(c * 100000L + p));
        }
        answer(callback, list);
    }
}
