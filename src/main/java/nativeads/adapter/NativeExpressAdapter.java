package nativeads.adapter;

import android.content.Context;
import android.view.View;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.appsdkdex.ads.WMAdNativeExpress;
import com.wangmai.common.Ilistener.XAdNativeExpressListener;
import com.wangmai.common.bean.WMAdSlot;
import com.wangmai.common.utils.ThreadUtils;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.wm.tobid.StringFogDecoder;
import com.wm.tobid.TobidInitializer;
import com.wm.tobid.constant.WMTBAdapterConstant;
import com.wm.tobid.utils.AdapterLogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc: 原生广告模板渲染
 * {@link com.wangmai.common.Ilistener.XAdNativeExpressListener}
 */
public class NativeExpressAdapter extends NativeAdAdapter {

	final String tag = "tbwb";

	String slotId;
	private Context context;
	private WMCustomNativeAdapter customAdapter;
	private NativeAdLoadListener loadListener;

	private int adWidth;
	private int adHeight;

	NativeExpressAdData expressAdData;
	private List ads = new ArrayList<>();

	WMAdNativeExpress expressAd;

	public NativeExpressAdapter(Context context, WMCustomNativeAdapter customAdapter, NativeAdLoadListener listener) {
		this.context = context;
		this.customAdapter = customAdapter;
		this.loadListener = listener;
	}

    /**
     * desc: 初始化sdk
     */
	void initSdk() {
		AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", "") +
				Thread.currentThread().getName());

		TobidInitializer.getInstance().init2(context, WMTBAdapterConstant.appToken, WMTBAdapterConstant.appKey, null,
                new WMAdSdk.IInitCallback() {
					@Override
					public void onSuccess() {
						loadExpressAd();
					}

					@Override
					public void onFail(String s) {
						AdapterLogUtils.e(tag, s);
						if (loadListener != null) loadListener.onNativeAdFailToLoad(new WMAdapterError(
                                WindMillError.ERROR_INIT_FAIL.getErrorCode(), s));
					}
				});
	}

    /**
     * desc: 加载广告
     */
	void loadExpressAd() {
		AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", "") +
				Thread.currentThread().getName());
		WMAdSlot.Builder builder = new WMAdSlot.Builder().setSlotId(slotId);
		if (adWidth > 0 && adHeight > 0) {
			builder.setAdSize(adWidth, adHeight);
		}
		expressAd = new WMAdNativeExpress(context, builder.builder(), new XAdNativeExpressListener() {

			@Override
			public void onClick() {
				AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
				if (expressAdData != null) expressAdData.handleClick();
			}

			@Override
			public void onExposure() {
				AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
				if (expressAdData != null) expressAdData.handleExposure();
			}

			@Override
			public void onAdRequest() {
				AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
			}

			@Override
			public void onNoAd(String s) {
				if (loadListener != null) {
					loadListener.onNativeAdFailToLoad(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), s));
				}
			}

			@Override
			public void onRenderSuccess(View view, int width, int height) {
				AdapterLogUtils.i(tag, StringFogDecoder.decrypt("", ""));
				expressAdData = new NativeExpressAdData(expressAd, view, width, height, customAdapter);
				ads.add(expressAdData);
				double ecpm = expressAd.getECPM();
				AdapterLogUtils.i(tag, StringFogDecoder.decrypt("", "") + ecpm);
				if (loadListener != null) loadListener.onNativeAdLoadSuccess(ads, ecpm);
			}

			@Override
			public void onADIsVideo(boolean isVideo) {
				AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", "") + isVideo);
			}

			@Override
			public void onAdClose() {
				AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
			}

		});
		expressAd.load();
	}

	@Override
	public void destroy() {
		if (expressAd != null) {
			if(ThreadUtils.isUIThread(StringFogDecoder.decrypt("", ""))) {
				expressAd.destroy();
				expressAd = null;
			} else {
				final WMAdNativeExpress ad = expressAd;
				expressAd = null;
				ThreadUtils.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						ad.destroy();
					}
				});
			}
		}
	}

	@Override
	public List getAds() {
		return ads;
	}

	@Override
	public boolean hasAds() {
		return ads.size() > 0;
	}

	@Override
	public void loadAd(String unitId, Map bidInfo, Map extras) {
		try {
			ads.clear();
			slotId = unitId;
			if (customAdapter == null) {
				String errorMsg = StringFogDecoder.decrypt("", "");
				AdapterLogUtils.e(tag, errorMsg);
				if (loadListener != null) loadListener.onNativeAdFailToLoad(new WMAdapterError(WindMillError.ERROR_PLACEMENT_ID_IS_EMPTY
						.getErrorCode(), errorMsg));
				return;
			}
			if (loadListener == null) {
				AdapterLogUtils.e(tag, StringFogDecoder.decrypt("", ""));
				return;
			}
			try {
				adWidth = (Integer) bidInfo.get(StringFogDecoder.decrypt("", ""));
				adHeight = (Integer) bidInfo.get(StringFogDecoder.decrypt("", ""));
				AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", "") + adWidth +
						StringFogDecoder.decrypt("", "") + adHeight);
			} catch (Throwable e) {
				AdapterLogUtils.w(tag, StringFogDecoder.decrypt("", ""));
			}
			initSdk();
		} catch (Throwable e) {
			if (loadListener != null) loadListener.onNativeAdFailToLoad(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD
					.getErrorCode(), e.getMessage()));
		}
	}

	@Override
	public void sendWinNotification(double windPrice) {
		if (expressAd != null) expressAd.sendWinNotificationWithInfo(null);
	}


}
