/*
 * Loads one banner from the ad network and keeps the received ad info. It reports load, bid price,
 * exposure, click and close events to the mediation layer. getBannerView hands out the banner
 * view; rendering waits until that view is attached to a window, and the ad info is released when
 * the view is detached.
 */
package com.nordatra.ad.tobid.qiming;

import android.app.Activity;
import android.view.View;

import com.ja.adx.qiming.ad.BannerAd;
import com.ja.adx.qiming.ad.bean.BannerAdInfo;
import com.ja.adx.qiming.ad.listener.BannerAdListener;
import com.nordatra.ad.tobid.qiming.parse.AdExtraParse;
import com.nordatra.ad.tobid.qiming.parse.ServerExtraParse;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;

import java.util.Map;

public class QimingBannerAdapter extends WMCustomBannerAdapter {
    private BannerAdInfo bannerAdInfo;
    private boolean isBiddingSource;

    private BannerAdListener obtainInsertAdListener() {
        return new BannerAdListener() {
            @Override
            public void onAdReceive(BannerAdInfo bannerAdInfo) {
                // A null result keeps any earlier info. When bidding, the price is reported before
                // the plain load success.
                if (bannerAdInfo != null) QimingBannerAdapter.this.bannerAdInfo = bannerAdInfo;
                if (isBiddingSource) callLoadBiddingSuccess(AdExtraParse.getPrice(bannerAdInfo));
                callLoadSuccess();
            }

            @Override
            public void onAdExpose(BannerAdInfo bannerAdInfo) {
                callBannerAdShow();
            }

            @Override
            public void onAdClick(BannerAdInfo bannerAdInfo) {
                callBannerAdClick();
            }

            @Override
            public void onAdClose(BannerAdInfo bannerAdInfo) {
                callBannerAdClosed();
            }

            @Override
            public void onAdFailed(com.ja.adx.qiming.ad.error.Error error) {
                callLoadFail(AdExtraParse.parseError(error));
            }
        };
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        BannerAd bannerAd = new BannerAd(activity);
        bannerAd.setListener(obtainInsertAdListener());
        // This is set before the load starts so that onAdReceive sees the right flag; a bidding
        // type of 1 marks a bidding source.
        isBiddingSource = (1 == getBiddingType());
        bannerAd.loadAd(ServerExtraParse.getUnitId(serverExtras));
    }

    @Override
    public boolean isReady() {
        return AdExtraParse.isAdReady(isBiddingSource, bannerAdInfo);
    }

    @Override
    public void destroyAd() {
        // This only drops the reference; the ad info is released in the detach callback set up by
        // getBannerView.
        bannerAdInfo = null;
    }

    @Override
    public View getBannerView() {
        if (bannerAdInfo != null) {
            View adView = bannerAdInfo.getAdView();
            if (adView != null) {
                // Render reads the bannerAdInfo field at attach time, so it uses whatever ad is
                // stored when the view actually appears.
                adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        AdExtraParse.render(isBiddingSource, bannerAdInfo, getContext());
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        if (bannerAdInfo != null) bannerAdInfo.release();
                    }
                });
            }
            return adView;
        }
        return null;
    }
}
