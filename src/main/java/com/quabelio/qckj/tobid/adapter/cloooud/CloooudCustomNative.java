/*
 * Loads native ads from the ad network for the mediation layer and wraps each response as
 * WMNativeAdData. loadAd reads placementId and isExpressAd from custom_info and requests one ad
 * sized to the screen width in dp. On onAdReady it refills the shared nativeAdDataList with
 * express or self-render wrappers, then calls callLoadSuccess. In client bidding mode each
 * response's price is reported first. isReady, getNativeAdDataList and destroyAd all work on the
 * state left by the last successful load.
 */
package com.quabelio.qckj.tobid.adapter.cloooud;

import android.content.Context;

import com.common.utils.LogUtil;
import com.open.ad.polyunion.listener.NativeAdsListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAd;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CloooudCustomNative extends WMCustomNativeAdapter {

    /**
     * Set on the first non-empty response and not reset afterwards, including by destroyAd.
     */
    private boolean isReady = false;

    /**
     * Returned directly to callers; destroyAd destroys each entry but leaves it in the list.
     */
    private List<WMNativeAdData> nativeAdDataList = new ArrayList<>();


    @Override
    public void loadAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        LogUtil.d("CloooudCustomNative : "+map1.toString());
        String placementId;
        boolean isExpressAd;
        // Missing or malformed custom_info fails the load with code -1 before any request is made.
        try {
            String customInfo = (String)map1.get("custom_info");
            JSONObject customJsonObj = new JSONObject(customInfo);

            placementId = customJsonObj.optString("placementId");
            isExpressAd = customJsonObj.optBoolean("isExpressAd");
        }catch (Exception e){
            WMAdapterError error = new WMAdapterError(-1,"广告位id不合法");
            callLoadFail(error);
            return;
        }

        LogUtil.d("CloooudCustomNative loadAd : "+placementId+","+ isExpressAd);

        int[] screenSizeInDP = Util.getScreenSizeInDP(context);
        AdRequestConfig adRequestConfig = new AdRequestConfig.Builder()
                .AdType(20151020)
                .slotId(placementId)
                .isVideoVoiceOn(false)
                .requestCount(1)
                .widthDp(screenSizeInDP[0])
                .heightDp(0)
                .videoAutoPlayPolicy(AdRequestConfig.VideoAutoPlayPolicy.ALWAYS)
                .showDownloadConfirmDialog(true)
                .build();

        NativeAd nativeAd = new NativeAd(context, adRequestConfig);

        nativeAd.setListener(new NativeAdsListener() {
            @Override
            public void onAdReady(List<NativeAdsResponse> list) {
                // A null or empty list fails the load with code 9999 and leaves any earlier
                // nativeAdDataList untouched.
                if (list == null || list.isEmpty()){
                    WMAdapterError err = new WMAdapterError(9999, "没有返回数据");
                    callLoadFail(err);
                    return;
                }

                isReady = true;
                // Cleared before refilling so a reload replaces the previous wrappers instead of
                // appending to them.
                nativeAdDataList.clear();
                for (NativeAdsResponse response: list){
                    // callLoadBiddingSuccess runs once per response, before callLoadSuccess; a
                    // negative price is sent as "0.0".
                    if (isClientBidding()){
                        //上报价格
                        double price = response.getPrice();
                        if (price < 0){
                            price = 0;
                        }
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(price)));
                    }

                    // The isExpressAd flag from custom_info picks the wrapper:
                    // CloooudExpressNativeAD for express ads, CloooudCustomNativeAD for
                    // self-rendered ones.
                    if (isExpressAd){
                        CloooudExpressNativeAD nativeAD = new CloooudExpressNativeAD(CloooudCustomNative.this,response);
                        nativeAdDataList.add(nativeAD);
                    }else {
                        CloooudCustomNativeAD nativeAD = new CloooudCustomNativeAD(CloooudCustomNative.this,response);
                        nativeAdDataList.add(nativeAD);
                    }
                }
                callLoadSuccess(nativeAdDataList);
            }

            @Override
            public void onAdFailed(String s) {
                LogUtil.d("CloooudCustomNative onAdFailed: "+s);
                callLoadFail(new WMAdapterError(9999, s));

            }
        });
    }

    /**
     * Only bidding type 1 counts as client bidding; any other value skips price reporting.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }


    @Override
    public boolean isReady() {
        return isReady;
    }

    /**
     * Each wrapper releases its own response; CloooudCustomNativeAD does so on the UI thread.
     */
    @Override
    public void destroyAd() {
        // 任务销毁或清理时回调
        for (WMNativeAdData nativeAdData : nativeAdDataList){
            nativeAdData.destroy();
        }
    }

    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        return nativeAdDataList;
    }

}
