/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming.ad.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.ad.error.Error;
import com.ja.adx.qiming.resourceids.SwayDrawableIds;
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
            } else if (TextUtils.isEmpty(slotId) || Boolean.getBoolean("qiming.noad")) {
                fail.accept(new Error(Error.NO_AD, "no ad for slot " + slotId));
            } else {
                receive.run();
            }
        });
    }

    /**
     * Inflates one of the SDK's templates as a placeholder ad: the slot in its text view, a click on it is the ad's
     * click, a click on its close mark (tag "close"; one is added where the template has none) removes it and closes.
     */
    protected ViewGroup inflate(int layout, int textId, int closeId, Runnable onClick, Runnable onClose) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(layout, null, false);
        view.setBackgroundColor(0xFF1E5A8C);
        view.setMinimumHeight(160);
        TextView text = view.findViewById(textId);
        if (text != null) {
            text.setText("Ad " + slotId);
            text.setTextColor(Color.WHITE);
        }
        View close = closeId == 0 ? null : view.findViewById(closeId);
        if (close == null) {
            close = new ImageView(context);
            view.addView(close, 0, new ViewGroup.LayoutParams(48, 48));
        }
        if (close instanceof ImageView) {
            ((ImageView) close).setImageResource(SwayDrawableIds.closeIcon);
        }
        close.setTag("close");
        close.setOnClickListener(v -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            released = true;
            onClose.run();
        });
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** Shows a full-screen ad over the content of the screen in front. */
    protected static void showOver(Context context, View view) {
        standin.AdStandIn.showOver((Activity) context, view);
    }
}
