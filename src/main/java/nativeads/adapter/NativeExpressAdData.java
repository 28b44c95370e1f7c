package nativeads.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.wangmai.appsdkdex.ads.WMAdNativeExpress;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;
import com.wm.tobid.StringFogDecoder;
import com.wm.tobid.utils.AdapterLogUtils;

import java.util.List;

/**
 * desc: 原生模板渲染广告数据类
 */
public class NativeExpressAdData extends WMNativeAdData {

	final String tag = "tbwc";

	WMCustomNativeAdapter customAdapter;
	WMAdNativeExpress expressAd;

	WMNativeAdData adData;
	NativeAdInteractionListener interactionListener;
	View adView;
	int width;
	int height;

	public NativeExpressAdData(WMAdNativeExpress adNativeExpress, View view, int w, int h, WMCustomNativeAdapter adapter) {
		this.adData = this;
		this.expressAd = adNativeExpress;
		this.adView = view;
		this.width = w;
		this.height = h;
		this.customAdapter = adapter;
	}

	/**
	 * desc: 广告数据类实现接口方法
	 */

	@Override
	public boolean isExpressAd() {
		return true;
	}

	@Override
	public boolean isNativeDrawAd() {
		return false;
	}

	@Override
	public View getExpressAdView() {
		AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
		return adView;
	}

	@Override
	public void render() {
		AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
		if (interactionListener != null && customAdapter != null) {
			interactionListener.onADRenderSuccess(customAdapter.getAdInFo(), adView, width, height);
		}
	}

	@Override
	public int getNetworkId() {
		return customAdapter != null ? customAdapter.getChannelId() : 0;
	}

	@Override
	public void destroy() {
		AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
		if (expressAd != null) {
			expressAd.destroy();
			expressAd = null;
		}
	}

	@Override
	public void setInteractionListener(NativeAdInteractionListener interactionListener) {
		AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
		if (interactionListener != null) this.interactionListener = interactionListener;
	}

	@Override
	public void connectAdToView(Activity activity, WMNativeAdContainer adContainer, WMNativeAdRender nativeAdRender) {

	}

	@Override
	public void bindViewForInteraction(Context context, View container, List clickView, List creativeView, View adLogo) {

	}

	@Override
	public void bindMediaView(Context context, ViewGroup container) {

	}

	@Override
	public void bindImageViews(Context context, List imageViewList, int groupIndex) {

	}

	@Override
	public void setDownloadListener(
			com.velrilio.sdk.natives.WMNativeAdData.AppDownloadListener
					listener) {
	}

	@Override
	public void setMediaListener(
			com.velrilio.sdk.natives.WMNativeAdData.NativeADMediaListener
					listener) {
	}

	@Override
	public void setDislikeInteractionCallback(
			Activity activity,
			com.velrilio.sdk.natives.WMNativeAdData
					.DislikeInteractionCallback
					callback) {
	}

	@Override
	public Bitmap getAdLogo() {
		return null;
	}

	@Override
	public int getAdPatternType() {
		return 0;
	}

	@Override
	public int getInteractionType() {
		return 0;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public String getDesc() {
		return null;
	}

	@Override
	public String getIconUrl() {
		return null;
	}

	@Override
	public String getCTAText() {
		return null;
	}

	@Override
	public List getImageUrlList() {
		return null;
	}

	@Override
	public List getImageList() {
		return null;
	}

	/**
	 * desc: 上报点击事件给sdk
	 */
	public void handleClick() {
		AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
		if (interactionListener != null && customAdapter != null) {
			interactionListener.onADClicked(this.customAdapter.getAdInFo(this));
		}
		if (customAdapter != null) customAdapter.callNativeAdClick(adData);
    }

	/**
	 * desc: 上报曝光事件给sdk
	 */
	public void handleExposure() {
		AdapterLogUtils.d(tag, StringFogDecoder.decrypt("", ""));
		if (interactionListener != null && customAdapter != null) {
			interactionListener.onADExposed(this.customAdapter.getAdInFo(this));
		}
		if (customAdapter != null) customAdapter.callNativeAdShow(adData);
    }
}
