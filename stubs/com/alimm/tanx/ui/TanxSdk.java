/* Stand-in for the Tanx ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.alimm.tanx.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import standin.AdStandIn;

public class TanxSdk {
    public static class Manager {
        public ITanxAdLoader createAdLoader(Context context) { return new Loader(context); }
    }

    public static Manager getSDKManager() { return new Manager(); }

    /** One ad of any format: its bid, the bidding result sent back, and its placeholder creative. */
    static class Ad implements ITanxSplashExpressAd, ITanxTableScreenExpressAd, ITanxFeedAd, ITanxFeedExpressAd {
        final Context context;
        final String pid;
        final BidInfo bid;
        TanxBiddingInfo bidding = new TanxBiddingInfo();
        OnSplashAdListener splash;
        OnTableScreenAdListener table;
        View view;

        Ad(Context context, String pid) { this.context = context; this.pid = pid; bid = new BidInfo(pid); }

        public BidInfo getBidInfo() { return bid; }
        public TanxBiddingInfo getBiddingInfo() { return bidding; }
        public void setBiddingResult(TanxBiddingInfo info) { bidding = info; }
        public void setOnSplashAdListener(OnSplashAdListener l) { splash = l; }
        public void setOnTableScreenAdListener(OnTableScreenAdListener l) { table = l; }

        public View getAdView() {
            if (view == null) view = AdStandIn.view(context, "tanx", pid, () -> { splash.onAdRender(this); splash.onAdShow(); },
                    () -> splash.onAdClicked(), () -> splash.onAdClosed());
            return view;
        }

        public void showAd(Activity activity) {
            AdStandIn.showFull(activity, "tanx", pid, () -> table.onAdShow(this), () -> table.onAdClicked(null, this), () -> table.onAdClose());
        }
    }

    static class Loader implements ITanxAdLoader {
        final Context context;

        Loader(Context context) { this.context = context; }

        @SuppressWarnings("unchecked")
        private <T> void answer(TanxAdSlot slot, Consumer<List<T>> ok, Consumer<TanxError> err) {
            AdStandIn.post(() -> {
                if (AdStandIn.noAd("tanx")) { err.accept(new TanxError("no ad")); return; }
                List<T> list = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) list.add((T) new Ad(context, slot.pid));
                ok.accept(list);
            });
        }

        public void loadSplashAd(TanxAdSlot slot, OnAdLoadListener<ITanxSplashExpressAd> l) { answer(slot, l::onLoaded, l::onError); }
        public void loadTableScreenAd(TanxAdSlot slot, OnAdLoadListener<ITanxTableScreenExpressAd> l) { answer(slot, l::onLoaded, l::onError); }
        /**
         * The timeout argument is ignored in this stub, and onTimeOut is never called. The Tanx
         * SDK uses the timeout to end a table-screen request that takes too long.
         */
        public void loadTableScreenAd(TanxAdSlot slot, OnAdLoadListener<ITanxTableScreenExpressAd> l, long timeout) { loadTableScreenAd(slot, l); }
        public void loadFeedAd(TanxAdSlot slot, OnAdLoadListener<ITanxFeedExpressAd> l) { answer(slot, l::onLoaded, l::onError); }
        public void request(TanxAdSlot slot, ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd> l) { answer(slot, l::onSuccess, l::onError); }

        /** Confirms the ads whose bidding result says they won. */
        public <T extends ITanxAd> void biddingResult(List<T> ads, OnBiddingListener<T> l) {
            List<T> won = new ArrayList<>();
            for (T a : ads) if (a.getBiddingInfo() != null && a.getBiddingInfo().bidResult) won.add(a);
            AdStandIn.post(() -> l.onResult(won));
        }

        public void destroy() { }
    }
}
