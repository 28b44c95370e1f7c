/* Stand-in for the BBT ("BBS") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bbt.saas.bbtsdk;

import android.content.Context;

import com.bbt.saas.base.interfaces.AdViewSpreadListener;
import com.bbt.saas.base.interfaces.SpreadAd;
import com.bbt.saas.base.interfaces.SpreadLoadListener;
import com.bbt.saas.config.exception.BbtError;

import standin.AdStandIn;

public class BbtSpread {
    /** The builder part that every BBT ad shares. */
    public static class BaseBuilder {
        final Context context;
        String key;

        BaseBuilder(Context context) { this.context = context; }

        public BaseBuilder setKey(String k) { key = k; return this; }
    }

    public static class Builder extends BaseBuilder {
        SpreadLoadListener load;
        AdViewSpreadListener spread;

        public Builder(Context context) { super(context); }

        public Builder setSpreadLoadListener(SpreadLoadListener l) { load = l; return this; }
        public Builder setSpreadListener(AdViewSpreadListener l) { spread = l; return this; }
        public BbtSpread build() { return new BbtSpread(this); }
    }

    private final Builder b;

    BbtSpread(Builder b) { this.b = b; }

    public void requestSpread() {
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("bbs")) b.spread.onAdFailed(new BbtError(AdStandIn.NO_AD, "no ad"));
            else b.load.onADLoaded(new SpreadAd(b.context, b.key, b.spread));
        });
    }

    public void destroy() { }
}
