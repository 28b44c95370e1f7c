/* Stand-in for the Pangle (CSJ) ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** What the stand-in's ad objects share: slot, price (as the mediation manager reports it) and a placeholder view. */
public class TTAdBase {
    public interface Ecpm {
        String getEcpm();
    }

    public interface Mediation {
        Ecpm getBestEcpm();
        Ecpm getShowEcpm();
    }

    protected final Context context;
    protected final String codeId;
    protected TTAppDownloadListener downloadListener;

    TTAdBase(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public Mediation getMediationManager() {
        Ecpm e = () -> String.valueOf(standin.AdStandIn.cents("csj"));
        return new Mediation() {
            public Ecpm getBestEcpm() { return e; }
            public Ecpm getShowEcpm() { return e; }
        };
    }

    /**
     * Fixed in this stub; the SDK gives each ad's own type and image mode.
     */
    public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_BROWSER; }
    public int getImageMode() { return TTAdConstant.IMAGE_MODE_LARGE_IMG; }
    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }
    public void setActivityForDownloadApp(Activity a) { }
    public void setCanInterruptVideoPlay(boolean b) { }
    /**
     * Does nothing here; the SDK's destroy releases the ad.
     */
    public void destroy() { }

    View placeholder(Runnable shown, Runnable clicked, Runnable closed) {
        return standin.AdStandIn.view(context, "csj", codeId, shown, clicked, closed);
    }
}
