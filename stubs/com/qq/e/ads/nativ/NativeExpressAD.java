/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.GdtAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onNoAD(AdError error);
        void onADLoaded(List<NativeExpressADView> ads);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
    }

    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this(context, size, posId, listener);
    }

    /**
     * Ignored here; the real SDK applies the option to the video ads of the batch.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        AdStandIn.post(() -> {
            if (GdtAd.noAd()) {
                listener.onNoAD(new AdError(5004, "no ad"));
                return;
            }
            List<NativeExpressADView> list = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) list.add(new NativeExpressADView(context, posId, listener));
            listener.onADLoaded(list);
        });
    }
}
