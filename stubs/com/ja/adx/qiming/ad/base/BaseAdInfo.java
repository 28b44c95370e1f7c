/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noAd=true (every load fails). */
package com.ja.adx.qiming.ad.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.ad.error.Error;
import java.util.function.Consumer;

public abstract class BaseAdInfo {
    protected final Context context;
    protected final String slotId;
    private final int bidPrice = Integer.getInteger("qiming.price", 100);
    private int winPrice = -1;
    protected boolean released;

    protected BaseAdInfo(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public boolean isReportBidWin() {
        return winPrice >= 0;
    }

    public void sendWinNotice(int price) {
        winPrice = price;
    }

    public int getWinPrice() {
        return winPrice;
    }

    public int getBidPrice() {
        return bidPrice;
    }

    public boolean isAvailable() {
        return !released;
    }

    public String getSlotId() {
        return slotId;
    }

    /** The SDK's load: after a post to the main looper, an ad for the slot, or the reason there is none. */
    public static void load(String slotId, Consumer<Error> fail, Runnable receive) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (QiMingADXSDK.getInstance().getContext() == null) {
                fail.accept(new Error(Error.NOT_INIT, "QiMingADXSDK not initialized"));
            } else if (TextUtils.isEmpty(slotId) || Boolean.getBoolean("qiming.noAd")) {
                fail.accept(new Error(Error.NO_AD, "no ad for slot " + slotId));
            } else {
                receive.run();
            }
        });
    }

    /** Inflates one of the SDK's templates and writes the slot into its first text view. */
    protected View inflate(int layout, int textId) {
        View view = LayoutInflater.from(context).inflate(layout, null, false);
        view.setBackgroundColor(0xFFFFF3E0);
        TextView text = view.findViewById(textId);
        if (text != null) {
            text.setText("Ad " + slotId);
        }
        return view;
    }

    protected void onClick(View root, int id, Runnable action) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> action.run());
        }
    }
}
