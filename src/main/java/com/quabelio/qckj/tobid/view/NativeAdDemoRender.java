/*
 * Fills the ad SDK's native-ad render contract. createView returns a root view for a layout type,
 * and renderAdView fills that view from one ad's data. renderAdView then hands the parts back to
 * the ad for click tracking, image loading or media playback. createView caches one inflated view
 * per layout type in developViewMap, and every type inflates the same layout resource.
 * renderAdView needs createView to have run first, because it passes on the context that
 * createView stored. It also looks up every child view again on each call and overwrites the view
 * fields.
 */
package com.quabelio.qckj.tobid.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabelio.qckj.gromore.R;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;
import com.velrilio.sdk.natives.WMViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdDemoRender implements WMNativeAdRender<WMNativeAdData> {
    private Context context;

    private static final String TAG = "NativeAdDemoRender";
    /**
     * Keyed by layoutType, so a second createView for the same type detaches and returns the same
     * View instance.
     */
    private Map<Integer, View> developViewMap = new HashMap<>();
    private ImageView img_logo;
    private TextView text_title;
    private TextView text_desc;
    private ImageView img_dislike;
    private ImageView mImagePoster;
    private FrameLayout mMediaViewLayout;

    @Override
    public View createView(Context context, int layoutType) {
        Log.d("adrender","---------createView----------"+layoutType);
        this.context = context;
        View textExpressView = developViewMap.get(layoutType);
        if (textExpressView == null) {
            textExpressView = LayoutInflater.from(context).inflate(R.layout.native_ad_item_small, null);
            developViewMap.put(layoutType, textExpressView);
        }
        // A cached view may still sit in an earlier ad's container, and a View can have only one
        // parent, so it is removed before the caller adds it again.
        if (textExpressView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) textExpressView.getParent();
            viewGroup.removeView(textExpressView);
        }
        return textExpressView;
    }

    @Override
    public void renderAdView(View view, WMNativeAdData adData) {
        Log.d("adrender", "renderAdView:" +  adData.getTitle());
        img_logo = view.findViewById(R.ViewIds.img_logo);
        img_dislike = view.findViewById(R.ViewIds.iv_dislike);

        text_desc = view.findViewById(R.ViewIds.text_desc);
        mMediaViewLayout = view.findViewById(R.ViewIds.media_video_layout);
        mImagePoster = view.findViewById(R.ViewIds.img_poster);
        text_title = view.findViewById(R.ViewIds.text_title);
        // The root view is reused across ads, so an empty or null title or description falls back
        // to fixed placeholder text instead of keeping the previous ad's text.
        if (!TextUtils.isEmpty(adData.getTitle())) {
            text_title.setText(adData.getTitle());
        } else {
            text_title.setText("点开有惊喜");
        }

        if (!TextUtils.isEmpty(adData.getDesc())) {
            text_desc.setText(adData.getDesc());
        } else {
            text_desc.setText("听说点开它的人都交了好运!");
        }

        // A null logo hides the view, so a reused root does not show the last ad's bitmap.
        if (adData.getAdLogo() != null) {
            img_logo.setVisibility(View.VISIBLE);
            img_logo.setImageBitmap(adData.getAdLogo());
        } else {
            img_logo.setVisibility(View.GONE);
        }

        // The whole root is always clickable, and the poster is added for image patterns.
        // mCreativeViewList stays empty, so no view is registered as a creative click target.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(view);
        ArrayList<View> mCreativeViewList = new ArrayList<>();
        List<ImageView> imageViews = new ArrayList<>();

        int patternType = adData.getAdPatternType();
        Log.d("adrender", "patternType:" + patternType + ",adData.getNetworkId()=" + adData.getNetworkId());
        // pattern types 1-3 are shown through the poster image
        if (patternType == 1 || patternType == 2 || patternType == 3) {
            mImagePoster.setVisibility(View.VISIBLE);
            mMediaViewLayout.setVisibility(View.GONE);
            clickViewList.add(mImagePoster);
            imageViews.add(mImagePoster);
        }


        if (adData.getNetworkId() == 22) {
            // network 22 needs its view ids bound explicitly
            adData.registerViewBidder(new WMViewBinder.Builder(view.getId()).titleId(text_title.getId())
            .descriptionTextId(text_desc.getId())
            .iconImageId(img_logo.getId()).mediaViewIdId(mMediaViewLayout.getId()).mainImageId(mImagePoster.getId()).groupImage1Id(mImagePoster.getId()).build());
        }

        // Clicks are registered before images or media are bound, and img_dislike is passed as the
        // dislike control.
        adData.bindViewForInteraction(context, view, clickViewList, mCreativeViewList, img_dislike);//创意点击

        Log.d("adrender","imageViews.isEmpty():"+imageViews.isEmpty());
        // Only patterns 1-3 fill imageViews, and their images are bound into the poster starting
        // at index 0. Pattern 4 switches to the media container instead. Any other pattern binds
        // neither, and the poster and media views keep whatever visibility the layout or an
        // earlier render left.
        if (!imageViews.isEmpty()) {
            adData.bindImageViews(context, imageViews, 0);//大图小图模式下需要调用
        }else{
            if (patternType == 4) {
                mImagePoster.setVisibility(View.GONE);
                mMediaViewLayout.setVisibility(View.VISIBLE);
                adData.bindMediaView(context, mMediaViewLayout);
            }

        }

    }

    public void updateAdAction(String adAction) {
    }
}
