/*
 * Bridges the qiming ad objects to the velrilio adapter layer. It shows a loaded ad according to
 * its concrete type, checks whether an ad and its host page can be shown, reads a requested size
 * from extras, and converts prices and errors into velrilio models. When isRpt is set, render and
 * isAdReady first send a win notice at the ad's own bid price, but only if the ad does not yet
 * report one as sent. The show checks return null on success, so callers test for null before
 * showing.
 */
package com.nordatra.ad.tobid.qiming.parse;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ja.adx.qiming.ad.base.BaseAdInfo;
import com.ja.adx.qiming.ad.bean.BannerAdInfo;
import com.ja.adx.qiming.ad.bean.InterstitialAdInfo;
import com.ja.adx.qiming.ad.bean.NativeAdInfo;
import com.ja.adx.qiming.ad.bean.NativeExpressAdInfo;
import com.ja.adx.qiming.ad.bean.RewardAdInfo;
import com.ja.adx.qiming.ad.bean.SplashAdInfo;
import com.ja.adx.qiming.ad.entity.AdSize;
import com.ja.adx.qiming.utils.DisplayUtil;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.BidPrice;

import java.util.Map;

public class AdExtraParse {

    public final static int ERROR_CODE_UNDEFINE = -1000;
    public final static int ERROR_CODE_AD_NOT_READY = 1000;
    public final static int ERROR_CODE_ACTIVITY_STATE = 10001;
    public final static int ERROR_CODE_MATERIAL_FAILURE = 10002;

    public final static String ERROR_MSG_AD_NOT_READY = "The advertisement is not ready";
    public final static String ERROR_MSG_ACTIVITY_STATE = "The page is not visible";
    public final static String ERROR_MSG_MATERIAL_FAILURE = "Obtaining advertising materials is empty";
    /**
     * Fallback code and message used by parseError(Error) when it is given null.
     */
    private final static int DEF_ERR_CODE = -1;
    private static final String DEF_ERR_MSG = "Unable to capture exception";

    /**
     * Dispatches on the ad's concrete type. Splash, banner and both native kinds render
     * themselves, while interstitial and reward ads are shown with the given context. An ad of
     * none of these types is left untouched, and any exception, including one from a null ad, is
     * swallowed.
     */
    public static void render(boolean isRpt,BaseAdInfo baseAdInfo, Context context) {
        try {
            if (isRpt) {
                // report the bid win once before rendering
                if (!baseAdInfo.isReportBidWin()) {
                    baseAdInfo.sendWinNotice(baseAdInfo.getBidPrice());
                }
            }
            if (baseAdInfo instanceof SplashAdInfo) {
                ((SplashAdInfo) baseAdInfo).render();
                return;
            }
            if (baseAdInfo instanceof InterstitialAdInfo) {
                ((InterstitialAdInfo) baseAdInfo).showInterstitial(context);
                return;
            }
            if (baseAdInfo instanceof BannerAdInfo) {
                ((BannerAdInfo) baseAdInfo).render();
                return;
            }
            if (baseAdInfo instanceof RewardAdInfo) {
                ((RewardAdInfo) baseAdInfo).showRewardAd(context);
                return;
            }
            if (baseAdInfo instanceof NativeExpressAdInfo) {
                ((NativeExpressAdInfo) baseAdInfo).render();
                return;
            }
            if (baseAdInfo instanceof NativeAdInfo) {
                ((NativeAdInfo) baseAdInfo).render();
                return;
            }
        } catch (Exception e) {
            //ignore crash
        }
    }

    /**
     * A null ad is never ready and sends no notice. Otherwise the result is the ad's own
     * availability, checked after any win notice.
     */
    public static boolean isAdReady(boolean isRpt,BaseAdInfo baseAdInfo) {
        if (baseAdInfo != null) {
            if (isRpt) {
                // report the bid win once before checking availability
                if (!baseAdInfo.isReportBidWin()) {
                    baseAdInfo.sendWinNotice(baseAdInfo.getBidPrice());
                }
            }
            return baseAdInfo.isAvailable();
        } else {
            return false;
        }
    }

    /**
     * The ad is checked before the page, so an unavailable ad reports 1000 even when the activity
     * is also gone. A null container counts as a page-state failure (10001).
     */
    public static WMAdapterError checkAdShowBaseCondition(BaseAdInfo baseAdInfo, Activity activity, ViewGroup container) {
        //检查广告
        if (baseAdInfo == null || !baseAdInfo.isAvailable()) {
            return parseError(ERROR_CODE_AD_NOT_READY, ERROR_MSG_AD_NOT_READY);
        } else if (activity == null || activity.isDestroyed() || activity.isFinishing() || container == null) {
            return parseError(ERROR_CODE_ACTIVITY_STATE, ERROR_MSG_ACTIVITY_STATE);
        }
        return null;
    }

    /**
     * Starts at 600dp wide by 0 high. Both are replaced, converted from dp to px, only when
     * Integer values exist under both keys. Both are read before either is set, so a missing key
     * fails the unboxing and the whole default survives: extras with only a width of 300 still
     * give 600dp by 0.
     */
    public static AdSize parseAdSize(Map<String, Object> extra) {
        AdSize size = new AdSize(DisplayUtil.dp2px(600), 0);
        try {
            if (extra != null) {
                int width = (Integer) extra.get("ad_key_width");
                int height = (Integer) extra.get("ad_key_height");
                size.setWidth(DisplayUtil.dp2px(width));
                size.setHeight(DisplayUtil.dp2px(height));
            }
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * Same checks as the container variant, for formats that need no container.
     */
    public static WMAdapterError checkAdShowBaseCondition(BaseAdInfo baseAdInfo, Activity activity) {
        //检查广告
        if (baseAdInfo == null || !baseAdInfo.isAvailable()) {
            return parseError(ERROR_CODE_AD_NOT_READY, ERROR_MSG_AD_NOT_READY);
        } else if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return parseError(ERROR_CODE_ACTIVITY_STATE, ERROR_MSG_ACTIVITY_STATE);
        }
        return null;
    }

    public static WMAdapterError parseError(int errorCode, String errorMsg) {
        return new WMAdapterError(errorCode, errorMsg);
    }

    /**
     * Starts from -1 and the fallback message, both overwritten from the SDK error when one is
     * given.
     */
    public static WMAdapterError parseError(com.ja.adx.qiming.ad.error.Error error) {
        WMAdapterError wmAdapterError = new WMAdapterError(DEF_ERR_CODE, DEF_ERR_MSG);
        if (error != null) {
            wmAdapterError.setErrorCode(error.getCode());
            wmAdapterError.setMessage(error.getError());
        }
        return wmAdapterError;
    }

    /**
     * A null ad gives a price of 0, passed on as the string "0".
     */
    public static BidPrice getPrice(BaseAdInfo baseAdInfo) {
        int price = 0;
        if (baseAdInfo != null) {
            price = baseAdInfo.getBidPrice();
        }
        return new BidPrice(String.valueOf(price));
    }


}
