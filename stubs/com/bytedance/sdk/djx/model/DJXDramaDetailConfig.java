/* Stand-in for the DJX short-drama SDK (com.bytedance.sdk.djx): called members only, not the real SDK. */
package com.bytedance.sdk.djx.model;

import android.content.Context;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    public interface IDJXCustomReport { void onEnterCustomReport(Context context, long dramaId); }

    public final DJXDramaUnlockAdMode adMode;
    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public boolean infiniteScroll;
    public boolean hideRewardDialog;
    public boolean hideMore;
    public IDJXDramaListener listener;
    public IDJXAdListener adListener;
    public IDJXCustomReport customReport;
    public IDJXDramaAdCustomProvider adCustomProvider;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.adMode = adMode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener listener) {
        return new DJXDramaDetailConfig(adMode, freeSet, listener);
    }

    public DJXDramaDetailConfig infiniteScrollEnabled(boolean b) { infiniteScroll = b; return this; }

    public DJXDramaDetailConfig listener(IDJXDramaListener l) { listener = l; return this; }

    public DJXDramaDetailConfig hideRewardDialog(boolean b) { hideRewardDialog = b; return this; }

    public DJXDramaDetailConfig hideMore(boolean b) { hideMore = b; return this; }

    public DJXDramaDetailConfig adListener(IDJXAdListener l) { adListener = l; return this; }

    public DJXDramaDetailConfig setCustomReport(IDJXCustomReport r) { customReport = r; return this; }

    public DJXDramaDetailConfig adCustomProvider(IDJXDramaAdCustomProvider p) { adCustomProvider = p; return this; }
}
