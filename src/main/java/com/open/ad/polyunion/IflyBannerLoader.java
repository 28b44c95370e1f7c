/*
 * Builds the IFLY banner on AsyncTaskRunner. A full-size LinearLayout becomes the banner's
 * container, and the SDK view is created for the source id, configured, added to that container
 * and loaded with an IflyAdListener. A null SDK view is reported as a configuration error and ends
 * this source's attempt.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.open.ad.polyunion.util.Log;
import com.shu.priory.IFLYBannerAd;

public class IflyBannerLoader implements Runnable {

    public final BannerAd bannerAd;
    public final Context context;

    public IflyBannerLoader(BannerAd bannerAd, Context context) {
        this.bannerAd = bannerAd;
        this.context = context;
    }

    @Override
    public void run() {
        bannerAd.bannerContainer = new LinearLayout(context);
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bannerAd.bannerContainer.setLayoutParams(containerParams);
        bannerAd.iflyBannerAd = IFLYBannerAd.createBannerAd(context, bannerAd.getAdInfo().getAdsourceId());
        if (bannerAd.iflyBannerAd == null) {
            Log.i("IFLY loadBanner 创建广告失败，配置不正确----" + bannerAd.getAdInfo().getAdsourceId());
            bannerAd.cancelTimeout();
            AdEventTracker.getInstance().reportError(bannerAd.getAdInfo(), "40000", "IFly配置不正确，请参考文档");
            if (bannerAd.finished.get()) {
                return;
            }
            bannerAd.addAdRecord(bannerAd.getAdInfo(), "IFly配置不正确，请参考文档");
            bannerAd.reporter.onLoadResult(bannerAd.getAdInfo(), null, " banner IFly配置不正确，请参考文档", bannerAd.finished.get(), bannerAd.eventCount++);
            return;
        }
        bannerAd.iflyBannerAd.setParameter("oaid", DeviceInfoUtil.getOaid());
        bannerAd.iflyBannerAd.setParameter("download_alert", bannerAd.config.isShowDownloadConfirmDialog());
        // The bidding parameters mirror the item: settle_type is "1" only for settleType 1, and
        // bid_floor is the floor as text, so 2.5 gives "2.5".
        bannerAd.iflyBannerAd.setParameter("settle_type" , bannerAd.getAdInfo().getSettleType() == 1 ? "1" : "0");
        bannerAd.iflyBannerAd.setParameter("bid_floor" , String.valueOf(bannerAd.getAdInfo().getBidFloor()));

        // The view is added before loadAd, so the container that getDisplayView returns already
        // holds it.
        bannerAd.bannerContainer.addView(bannerAd.iflyBannerAd);
        bannerAd.iflyBannerAd.loadAd(new IflyAdListener(this));
    }
}
