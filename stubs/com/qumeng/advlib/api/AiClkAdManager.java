/* Stand-in for the Qumeng ("QM") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qumeng.advlib.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

public class AiClkAdManager {
    private static final AiClkAdManager INSTANCE = new AiClkAdManager();

    public static AiClkAdManager getInstance() { return INSTANCE; }

    public IMultiAdRequest createAdRequest() {
        return param -> AdStandIn.post(() -> {
            if (AdStandIn.noAd("qm")) param.listener.onAdFailed("no ad");
            else param.listener.onADLoaded(new Ad(param.slotId));
        });
    }

    public void closeInteractionAd(IMultiAdObject ad) {
        if (ad instanceof Ad && ((Ad) ad).shown != null && ((Ad) ad).shown.getParent() != null)
            ((ViewGroup) ((Ad) ad).shown.getParent()).removeView(((Ad) ad).shown);
    }

    /** One answered ad: its price in cents, its text and its placeholder creative. */
    static class Ad implements IMultiAdObject {
        final String slotId;
        View shown;
        Integer winPrice;

        Ad(String slotId) { this.slotId = slotId; }

        public void setADStateListener(ADStateListener l) { }
        public int getECPM() { return AdStandIn.cents("qm"); }
        public String getTitle() { return "qm ad " + slotId; }
        public String getDesc() { return "qm ad"; }
        public List<String> getImageUrls() { return new ArrayList<>(); }
        public void winNotice(int secondPrice) { winPrice = secondPrice; }
        public void destroy() { }

        public void showSplashView(ViewGroup container, SplashEventListener l) {
            container.addView(shown = AdStandIn.view(container.getContext(), "qm", slotId, l::onObShow, l::onObClicked, l::onObSkip), -1, -1);
        }

        public void showInteractionAd(Activity activity, AdRequestParam.ADInteractionListener l) {
            shown = AdStandIn.showFull(activity, "qm", slotId, l::onADExposed, l::onAdClick, () -> l.onAdClose(new Bundle()));
        }
    }
}
