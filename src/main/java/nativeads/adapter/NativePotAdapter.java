package nativeads.adapter;

import android.content.Context;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.appsdkdex.ads.WMAdNativePot;
import com.wangmai.common.Ilistener.XAdNativePotListener;
import com.wangmai.common.bean.WMAdSlot;
import com.wangmai.common.nativepot.NativeWMResponse;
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
 * desc: 原生广告适配器
 * {@link com.wangmai.common.Ilistener.XAdNativePotListener}
 */
public class NativePotAdapter extends NativeAdAdapter {

	final String tag = "tbwd";

	private Context context;
	private WMCustomNativeAdapter customAdapter;
	private NativeAdLoadListener loadListener;
	private List ads = new ArrayList<>();

	String slotId;
	WMAdNativePot nativePotAd;
	NativeAdWrapper adData;

	public NativePotAdapter(Context context, WMCustomNativeAdapter customAdapter, NativeAdLoadListener listener) {
		this.context = context;
		this.customAdapter = customAdapter;
		this.loadListener = listener;
	}

	/**
	 * desc: 加载广告
	 */
	void loadNativePot() {
		AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", "") +
				Thread.currentThread().getName());
		WMAdSlot.Builder builder = new WMAdSlot.Builder().setSlotId(slotId);
		nativePotAd = new WMAdNativePot(context, builder.builder(), new XAdNativePotListener() {

			@Override
			public void onNoAd(String s) {
				AdapterLogUtils.e(tag, StringFogDecoder.decrypt("", "") + s);
				if (loadListener != null) loadListener.onNativeAdFailToLoad(new WMAdapterError(
                        WindMillError.ERROR_AD_NO_FILL.getErrorCode(), s));
			}

			@Override
			public void onNativePresent(NativeWMResponse response) {
				if (nativePotAd != null) {
					adData = new NativeAdWrapper(context, response, customAdapter);
					ads.add(adData);
					double ecpm = nativePotAd.getECPM();
					AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", "") + ecpm);
					if (loadListener != null) loadListener.onNativeAdLoadSuccess(ads, ecpm);
				}
			}

			@Override
			public void onAdRequest() {
				AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
			}

			@Override
			public void onClick() {
				AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
				if (adData != null) adData.notifyClick();
			}

			@Override
			public void onExposure() {
				AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
				if (adData != null) adData.notifyExposure();
			}
		});
		nativePotAd.load();
	}

	@Override
	public void sendWinNotification(double windPrice) {
		if (nativePotAd != null) nativePotAd.sendWinNotificationWithInfo(null);
	}

	@Override
	public void loadAd(String unitId, Map bidInfo, Map extras) {
		try {
			ads.clear();
			slotId = unitId;
			if (customAdapter == null) {
				String errorMsg = StringFogDecoder.decrypt("", "");
				AdapterLogUtils.e(tag, errorMsg);
				if (loadListener != null) loadListener.onNativeAdFailToLoad(new WMAdapterError(
						WindMillError.ERROR_PLACEMENT_ID_IS_EMPTY.getErrorCode(), errorMsg));
				return;
			}
			if (loadListener == null) {
				AdapterLogUtils.e(tag, StringFogDecoder.decrypt("", ""));
				return;
			}
			initSdk();
		} catch (Throwable e) {
			if (loadListener != null) loadListener.onNativeAdFailToLoad(new WMAdapterError(
                    WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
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
	public void destroy() {
		if (nativePotAd != null) {
			if(ThreadUtils.isUIThread(StringFogDecoder.decrypt("", ""))) {
				nativePotAd.destroy();
				nativePotAd = null;
			} else {
				ThreadUtils.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						nativePotAd.destroy();
						nativePotAd = null;
					}
				});
			}
		}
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
					loadNativePot();
				}

				@Override
				public void onFail(String s) {
					AdapterLogUtils.e(tag, s);
					if (loadListener != null) loadListener.onNativeAdFailToLoad(new WMAdapterError(
							WindMillError.ERROR_INIT_FAIL.getErrorCode(), s));
				}
			});
	}


}
