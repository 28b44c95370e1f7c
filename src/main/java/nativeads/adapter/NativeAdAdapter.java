package nativeads.adapter;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.List;
import java.util.Map;

/**
 * desc: 原生广告适配器
 */
public abstract class NativeAdAdapter {

    public interface NativeAdLoadListener {

        /**
         * @param ads  广告数据列表
         * @param ecpm 价格
         * @desc 广告加载成功
         */
        void onNativeAdLoadSuccess(List ads, Object ecpm);

        /**
         * @param adError 广告加载失败信息
         * @desc 广告加载失败
         */
        void onNativeAdFailToLoad(WMAdapterError adError);
    }

    public abstract void sendWinNotification(double windPrice);

    /**
     * desc: 加载广告
     */
    public abstract void loadAd(String placementId, Map bidInfo, Map extras);

    public abstract List getAds();

    public abstract boolean hasAds();

    public abstract void destroy();
}
