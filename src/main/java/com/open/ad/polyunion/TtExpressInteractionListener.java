/*
 * Receives click, show and render events from the TOUTIAO express ad that TtExpressLoadListener
 * set up. Render success is where this source reports its load result: the rendered view is stored
 * as renderedView and the BannerAd is passed to onLoadResult. A show updates the price from the
 * mediation show eCPM before reporting the show.
 */
package com.open.ad.polyunion;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.open.ad.polyunion.util.Log;

public class TtExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final TtExpressLoadListener loadListener;

    public TtExpressInteractionListener(TtExpressLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int i) {
        Log.i("TT ExpressBanner onAdClicked 点击");
        AdEventTracker.getInstance().reportClick(loadListener.bannerAd.getAdInfo());
        loadListener.bannerAd.listener.onAdClick();
    }

    @Override
    public void onAdShow(View view, int i) {
        if (loadListener.bannerAd.logoView != null && loadListener.bannerAd.logoView.getParent() == loadListener.bannerAd.reporter.getContainer()) {
            loadListener.bannerAd.reporter.getContainer().removeView(loadListener.bannerAd.logoView);
        }
        loadListener.bannerAd.getAdInfo().getPrice();
        // The show eCPM string is in hundredths, so "1500" sets the price to 15.0. A null or empty
        // value keeps the price set at load.
        if (loadListener.bannerAd.ttExpressAd != null && loadListener.bannerAd.ttExpressAd.getMediationManager().getShowEcpm() != null && !TextUtils.isEmpty(loadListener.bannerAd.ttExpressAd.getMediationManager().getShowEcpm().getEcpm())) {
            float price = Float.parseFloat(loadListener.bannerAd.ttExpressAd.getMediationManager().getShowEcpm().getEcpm());
            loadListener.bannerAd.getAdInfo().setPrice(price / 100);
        }
        //上报展示事件
        Log.i("TT ExpressBanner onAdShow 展示");
        AdEventTracker.getInstance().reportShow(loadListener.bannerAd.getAdInfo());
        loadListener.bannerAd.notifyAdShow(loadListener.context, loadListener.bannerAd.getAdInfo(), loadListener.bannerAd.listener);
    }

    //未上报渲染失败事件
    @Override
    public void onRenderFail(View view, String s, int i) {
        Log.i("TT ExpressBanner onRenderFail:渲染失败 " + i + s);
        loadListener.bannerAd.cancelTimeout();
        // A failure after the timeout, or with no item, still cancels the timer but reports
        // nothing.
        if (loadListener.bannerAd.finished.get() || loadListener.bannerAd.getAdInfo() == null) {
            return;
        }
        loadListener.bannerAd.addAdRecord(loadListener.bannerAd.adInfo, "TT ExpressBanner onRenderFail: " + i + s);
        loadListener.bannerAd.reporter.onLoadResult(loadListener.bannerAd.getAdInfo(), null, "TT ExpressBanner onRenderFail: " + i + s, loadListener.bannerAd.finished.get(), loadListener.bannerAd.eventCount++);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        Log.i("TT ExpressBanner onRenderSuccess 渲染成功");
        loadListener.bannerAd.cancelTimeout();
        if (loadListener.bannerAd.getAdInfo() == null) {
            return;
        }
        // finished is not checked here, so a render that completes after the timeout still calls
        // onLoadResult, with finished passed as true. Nothing is reported when the reporter has no
        // container.
        if (loadListener.bannerAd.reporter.getContainer() != null) {
            loadListener.bannerAd.renderedView = view;
            loadListener.bannerAd.reporter.onLoadResult(loadListener.bannerAd.getAdInfo(), loadListener.bannerAd, "", loadListener.bannerAd.finished.get(), loadListener.bannerAd.eventCount++);
        }
    }
}
