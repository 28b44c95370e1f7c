/* Stand-in for the Qumeng ("QM") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qumeng.advlib.core;

import android.os.Bundle;

public class AdRequestParam {
    public interface ADLoadListener {
        void onADLoaded(IMultiAdObject ad);
        void onAdFailed(String msg);
    }

    public interface ADInteractionListener {
        void onADExposed();
        void onAdClick();
        void onAdClose(Bundle bundle);
        void onAdFailed(String msg);
    }

    public String slotId;
    public int adType;
    public ADLoadListener listener;

    public static class Builder {
        private final AdRequestParam p = new AdRequestParam();

        public Builder adslotID(String id) { p.slotId = id; return this; }
        public Builder adType(int type) { p.adType = type; return this; }
        public Builder adLoadListener(ADLoadListener l) { p.listener = l; return this; }
        public Builder extraBundle(Bundle b) { return this; }
        public AdRequestParam build() { return p; }
    }
}
